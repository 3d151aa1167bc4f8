// Stands in for CameraX's readable config: a config that reads through the one it holds.
package androidx.camera.core.impl;

import capture.ConfigListener;
import java.util.Set;

public interface a1_2 extends Config {
    Config p();

    @Override
    default void forEachOption(ConfigListener listener) {
        p().forEachOption(listener);
    }

    @Override
    default Object retrieveOption(Object option, Object valueIfMissing) {
        return p().retrieveOption(option, valueIfMissing);
    }

    @Override
    default Set<Object> listOptions() {
        return p().listOptions();
    }

    @Override
    default Object retrieveOption(Object option) {
        return p().retrieveOption(option);
    }

    @Override
    default d0_2 getOptionPriority(Object option) {
        return p().getOptionPriority(option);
    }
}
