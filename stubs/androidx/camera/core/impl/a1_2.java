// Stands in for CameraX's readable config: a config that reads through the one it holds.
package androidx.camera.core.impl;

import capture.ConfigListener;
import java.util.Set;

public interface a1_2 extends Config {
    Config p();

    @Override
    default void f0(ConfigListener listener) {
        p().f0(listener);
    }

    @Override
    default Object j0(Object option, Object valueIfMissing) {
        return p().j0(option, valueIfMissing);
    }

    @Override
    default Set<Object> x() {
        return p().x();
    }

    @Override
    default Object v(Object option) {
        return p().v(option);
    }

    @Override
    default d0_2 i0(Object option) {
        return p().i0(option);
    }
}
