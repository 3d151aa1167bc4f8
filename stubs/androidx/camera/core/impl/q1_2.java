// Stands in for CameraX's use case config options.
package androidx.camera.core.impl;

public interface q1_2 extends a1_2 {
    c_2 A = new c_2("camerax.core.useCase.surfaceOccupancyPriority", Integer.class);
    c_2 D = new c_2("camerax.core.useCase.zslDisabled", Boolean.class);
    c_2 E = new c_2("camerax.core.useCase.highResolutionDisabled", Boolean.class);
    c_2 F = new c_2("camerax.core.useCase.captureType", s1.class);
}
