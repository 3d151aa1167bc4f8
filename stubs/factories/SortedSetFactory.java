// Stand-in for Gson's default collection constructors: 19 a sorted set, 20 a list, 21 a sorted map.
package factories;

import com.google.gson.internal.ObjectConstructor;

public class SortedSetFactory implements ObjectConstructor<Object> {
    private final int kind;

    public SortedSetFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 19:
                return new java.util.TreeSet<>();
            case 20:
                return new java.util.ArrayList<>();
            case 21:
                return new java.util.TreeMap<>();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
