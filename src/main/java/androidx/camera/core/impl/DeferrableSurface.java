/*
 * Ties a surface's end of life to a future: close completes the termination future with null, and
 * getTerminationFuture hands out that same instance, so anyone holding it learns of the close.
 * SurfaceClosedException carries the closed surface beside its message.
 */
package androidx.camera.core.impl;

import async.ResultFuture;

/** CameraX's deferrable surface: closing it completes its termination future. */
public class DeferrableSurface {
    private final ResultFuture termination = new ResultFuture();

    public void close() {
        termination.set(null);
    }

    public ResultFuture getTerminationFuture() {
        return termination;
    }

    /** Stand-in for a camera library's surface-closed exception: the surface that was closed. */
    public static class SurfaceClosedException extends Exception {
        public final Object surface;

        public SurfaceClosedException(String message, Object surface) {
            super(message);
            this.surface = surface;
        }
    }
}
