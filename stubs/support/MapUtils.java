// Stand-in for the crash reporter's map copies.
package support;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MapUtils {
    public static <K, V> Map<K, V> newConcurrentMap(Map<K, V> map) {
        return map == null ? null : new ConcurrentHashMap<>(map);
    }
}
