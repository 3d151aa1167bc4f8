package androidx.camera.core.impl;

/** CameraX's capture failure. */
public class o_2 {
}
