// Stand-in for Gson's default collection constructors: 20 a set, 21 a concurrent navigable map, 22 a map.
package factories;

import com.google.gson.internal.ObjectConstructor;

public class SetFactory implements ObjectConstructor<Object> {
    private final int kind;

    public SetFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 20:
                return new java.util.LinkedHashSet<>();
            case 21:
                return new java.util.concurrent.ConcurrentSkipListMap<>();
            case 22:
                return new java.util.LinkedHashMap<>();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
