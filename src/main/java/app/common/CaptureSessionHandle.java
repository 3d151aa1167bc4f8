/*
 * The one call a camera needs from a session: releasing it.
 */
package app.common;

/** A capture session as the camera releases it. */
public interface CaptureSessionHandle {
    void release();
}
