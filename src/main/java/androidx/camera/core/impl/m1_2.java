package androidx.camera.core.impl;

/** CameraX's surface types. */
public enum m1_2 {
    PRIV, YUV, JPEG, RAW
}
