package androidx.camera.core.impl;

/** CameraX's surface size classes. */
public enum l1_2 {
    VGA, s720p, PREVIEW, s1440p, RECORD, MAXIMUM, ULTRA_MAXIMUM, NOT_SUPPORT
}
