// Stand-in for a camera library's session config: its surfaces and its error listeners.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class SessionConfig {
    /**
     * Both lists are final but mutable and handed out directly, so callers add to them in place.
     */
    public final List<Object> surfaces = new ArrayList<>();
    public final List<ErrorListener> errorListeners = new ArrayList<>();

    /**
     * Returns the field itself, not a copy, so changes made through the result change this config.
     */
    public List<Object> getSurfaces() {
        return surfaces;
    }

    /** Stand-in for a camera library's session config error listener. */
    public interface ErrorListener {
        /**
         * Receives the config that failed; TaskRunnable kind 8 makes this call.
         */
        void onError(SessionConfig config);
    }

    /** CameraX's session config builder (type only). */
    public static class Builder {
    }

    /** CameraX's session-config option unpacker. */
    public interface OptionUnpacker {
    }
}
