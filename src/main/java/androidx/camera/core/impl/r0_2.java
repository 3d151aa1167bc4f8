/*
 * Declares width, height, getSurface, acquireLatestImage and close, plus short-named methods over
 * ints, an ImageProxy, and a q0_2 listener with an Executor.
 */
package androidx.camera.core.impl;

import android.view.Surface;
import camera.ImageProxy;
import java.util.concurrent.Executor;

public interface r0_2 {
    void e();

    void B(q0_2 listener, Executor executor);

    int i();

    int b();

    ImageProxy t();

    ImageProxy acquireLatestImage();

    void close();

    int getWidth();

    int getHeight();

    Surface getSurface();
}
