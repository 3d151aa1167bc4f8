// Stands in for CameraX's image output config options.
package androidx.camera.core.impl;

public final class p0_2 {
    public static final c_2 u = new c_2("camerax.core.imageOutput.resolutionSelector", o0.a_2.class);
}
