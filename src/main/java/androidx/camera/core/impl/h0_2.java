package androidx.camera.core.impl;

import async.ResultFuture;

/** CameraX's deferrable surface: closing it completes its termination future. */
public class h0_2 {
    private final ResultFuture termination = new ResultFuture();

    public void a() {
        termination.set(null);
    }

    public ResultFuture d() {
        return termination;
    }
}
