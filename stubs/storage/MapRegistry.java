// Stand-in for Compose's saveable-state registry over a map.
package storage;

import java.util.Map;

public class MapRegistry {
    public final Map<Object, Object> values;

    public MapRegistry(Map<Object, Object> values) {
        this.values = values;
    }
}
