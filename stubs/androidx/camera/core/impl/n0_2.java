// Stands in for CameraX's image input config options.
package androidx.camera.core.impl;

public final class n0_2 {
    public static final c_2 k = new c_2("camerax.core.imageInput.inputFormat", Integer.class);
    public static final c_2 l = new c_2("camerax.core.imageInput.inputDynamicRange", e0.b0_2.class);
}
