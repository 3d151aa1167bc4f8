package androidx.camera.core.impl;

/** CameraX's capture config. */
public class c0_2 {
}
