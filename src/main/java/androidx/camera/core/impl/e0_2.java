package androidx.camera.core.impl;

import capture.ConfigListener;

/** CameraX's Config: options by key. */
public interface e0_2 {
    /** Hands every option key to the listener. */
    void f0(ConfigListener listener);

    /** The option's value, or valueIfMissing. */
    Object j0(Object option, Object valueIfMissing);
}
