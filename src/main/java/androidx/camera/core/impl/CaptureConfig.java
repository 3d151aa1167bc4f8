package androidx.camera.core.impl;

/** CameraX's capture config. */
public class CaptureConfig {
}
