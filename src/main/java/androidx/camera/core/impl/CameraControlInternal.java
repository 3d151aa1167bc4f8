/*
 * Declares signatures only: some return a Config, a Rect or a PendingFuture, and others take a
 * builder, a Config, a boolean, a float or an int.
 */
package androidx.camera.core.impl;

import android.graphics.Rect;

import pending.PendingFuture;

/** CameraX's internal camera control. */
public interface CameraControlInternal {
    Config R();

    void L(SessionConfig.Builder builder);

    void h(Config config);

    void s0();

    PendingFuture m0();

    PendingFuture P(boolean enabled);

    PendingFuture b(float ratio);

    Rect i();

    void v(int flashMode);
}
