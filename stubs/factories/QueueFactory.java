// Stand-in for Gson's default collection constructors: 20 a queue, 21 a concurrent map, 22 a string-keyed map.
package factories;

import com.google.gson.internal.ObjectConstructor;

public class QueueFactory implements ObjectConstructor<Object> {
    private final int kind;

    public QueueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 20:
                return new java.util.ArrayDeque<>();
            case 21:
                return new java.util.concurrent.ConcurrentHashMap<>();
            case 22:
                return new com.google.gson.internal.LinkedTreeMap<>();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
