/*
 * Declares the eight camera states that CameraStateRegistry keeps for each registered camera.
 */
package androidx.camera.core.impl;

/** CameraX's internal camera (type only): its states. */
public interface CameraInternal {
    enum State {
        PENDING_OPEN, OPENING, OPEN, CONFIGURED, CLOSING, CLOSED, RELEASING, RELEASED
    }
}
