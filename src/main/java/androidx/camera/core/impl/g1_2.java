package androidx.camera.core.impl;

/** CameraX's session-config option unpacker. */
public interface g1_2 {
}
