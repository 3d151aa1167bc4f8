// Stands in for CameraX's use case config: its options and getters.
package androidx.camera.core.impl;

import android.util.Range;
import app.common.OptionVisitor;
import imaging.ColorRange;
import imaging.LensSelector;
import java.util.Set;

public interface q1_2 extends a1_2 {
    c_2 w = new c_2("camerax.core.useCase.defaultSessionConfig", SessionConfig.class);
    c_2 x = new c_2("camerax.core.useCase.defaultCaptureConfig", CaptureConfig.class);
    c_2 y = new c_2("camerax.core.useCase.sessionConfigUnpacker", SessionConfig.OptionUnpacker.class);
    c_2 A = new c_2("camerax.core.useCase.surfaceOccupancyPriority", Integer.class);
    c_2 B = new c_2("camerax.core.useCase.cameraSelector", LensSelector.class);
    c_2 C = new c_2("camerax.core.useCase.targetFrameRate", Range.class);
    c_2 D = new c_2("camerax.core.useCase.zslDisabled", Boolean.class);
    c_2 E = new c_2("camerax.core.useCase.highResolutionDisabled", Boolean.class);
    c_2 F = new c_2("camerax.core.useCase.captureType", s1.class);

    SessionConfig.OptionUnpacker A();
    SessionConfig y();
    CaptureConfig R();
    LensSelector M();
    Range q();
    int s();
    s1 L();
    boolean N();
    ColorRange l();
    boolean e0();
    int Y();
    int z();
    Set E(c_2 option);
    d0_2 getOptionPriority(c_2 option);
    Object retrieveOption(c_2 option);
    boolean j(c_2 option);
    Object retrieveOption(c_2 option, Object valueIfMissing);
    void findOptions(OptionVisitor visitor);
    Object m(c_2 option, d0_2 priority);
    void k();
    String S();
    String F(String valueIfMissing);
}
