package androidx.camera.core.impl;

import android.graphics.Rect;

import pending.PendingFuture;

/** CameraX's internal camera control. */
public interface s_2 {
    e0_2 R();

    void L(e1_2 builder);

    void h(e0_2 config);

    void s0();

    PendingFuture m0();

    PendingFuture P(boolean enabled);

    PendingFuture b(float ratio);

    Rect i();

    void v(int flashMode);
}
