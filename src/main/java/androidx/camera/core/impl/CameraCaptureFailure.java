package androidx.camera.core.impl;

/** CameraX's capture failure. */
public class CameraCaptureFailure {
}
