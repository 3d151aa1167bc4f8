// Stand-in for the Kotlin runtime's shared empty map.
package collections;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class SharedMap extends AbstractMap<Object, Object> {
    public static final SharedMap INSTANCE = new SharedMap();

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }
}
