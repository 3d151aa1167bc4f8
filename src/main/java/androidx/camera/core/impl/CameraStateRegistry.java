/*
 * Keeps one CameraRegistration per camera key in a plain HashMap that has no synchronization of
 * its own, so every read or write of cameraStates, and of a registration's state, belongs inside
 * synchronized (lock).
 */
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

/** CameraX's camera state registry: the state of each registered camera, under a lock. */
public class CameraStateRegistry {
    public final Object lock = new Object();
    public final Map<Object, CameraRegistration> cameraStates = new HashMap<>();

    public static class CameraRegistration {
        public CameraInternal.State state;

        public CameraRegistration(CameraInternal.State state) {
            this.state = state;
        }
    }
}
