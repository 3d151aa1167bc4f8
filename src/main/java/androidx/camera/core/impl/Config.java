package androidx.camera.core.impl;

import capture.ConfigListener;
import java.util.Set;

/** CameraX's Config: options by key. */
public interface Config {
    /** Hands every option key to the listener. */
    void f0(ConfigListener listener);

    /** The option's value, or valueIfMissing. */
    Object j0(Object option, Object valueIfMissing);

    /** The option keys. */
    Set<Object> x();

    /** The option's value; a missing option throws IllegalArgumentException. */
    Object v(Object option);

    /** The option's priority; a missing option throws IllegalArgumentException. */
    d0_2 i0(Object option);

    /** Hands option keys to the matcher until it answers false. */
    default void f0(app.common.OptionVisitor matcher) {
        for (Object option : x()) {
            if (!matcher.a(option)) {
                break;
            }
        }
    }
}
