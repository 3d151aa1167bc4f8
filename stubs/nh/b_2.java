// Stand-in for Firebase's encoder registry: each class maps to its encoder.
package nh;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    public final Map<Class<?>, Object> a = new HashMap<>();

    public b_2 registerEncoder(Class<?> type, Object encoder) {
        a.put(type, encoder);
        return this;
    }
}
