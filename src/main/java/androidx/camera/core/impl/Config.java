/*
 * Declares read access to options by key. The default findOptions walks listOptions in that set's
 * iteration order and stops at the first false from the visitor. With keys a, b and c and a
 * visitor that rejects b, only a and b are visited.
 */
package androidx.camera.core.impl;

import capture.ConfigListener;
import java.util.Set;

/** CameraX's Config: options by key. */
public interface Config {
    /** Hands every option key to the listener. */
    void forEachOption(ConfigListener listener);

    /** The option's value, or valueIfMissing. */
    Object retrieveOption(Object option, Object valueIfMissing);

    /** The option keys. */
    Set<Object> listOptions();

    /** The option's value; a missing option throws IllegalArgumentException. */
    Object retrieveOption(Object option);

    /** The option's priority; a missing option throws IllegalArgumentException. */
    d0_2 getOptionPriority(Object option);

    /** Hands option keys to the matcher until it answers false. */
    default void findOptions(app.common.OptionVisitor matcher) {
        for (Object option : listOptions()) {
            if (!matcher.onOptionMatched(option)) {
                break;
            }
        }
    }
}
