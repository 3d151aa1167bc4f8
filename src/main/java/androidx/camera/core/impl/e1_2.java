package androidx.camera.core.impl;

/** CameraX's session config builder (type only). */
public class e1_2 {
}
