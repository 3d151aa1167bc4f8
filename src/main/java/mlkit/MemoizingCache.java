/*
 * Computes create(key) once per key and caches it; the map lock is held during create, so
 * concurrent gets for one key create it only once.
 */
package mlkit;

import java.util.HashMap;
import java.util.Map;

public abstract class MemoizingCache {
  private final Map cache = new HashMap();

  public Object get(Object key) {
    synchronized (cache) {
      // containsKey is used instead of a null check, so a null result from create is cached as
      // well.
      if (cache.containsKey(key)) {
        return cache.get(key);
      }
      Object value = create(key);
      cache.put(key, value);
      return value;
    }
  }

  public abstract Object create(Object key);
}
