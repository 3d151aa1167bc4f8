package mlkit;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class MemoizingCacheTest {
    @Test
    public void eachKeyIsCreatedOnceNullsIncluded() {
        List<Object> created = new ArrayList<>();
        MemoizingCache cache = new MemoizingCache() {
            @Override public Object create(Object key) {
                created.add(key);
                return key == null ? null : key + "!";
            }
        };
        assertEquals("a!", cache.get("a"));
        assertEquals("a!", cache.get("a"));
        assertNull(cache.get(null));
        assertNull(cache.get(null));
        assertEquals(java.util.Arrays.asList("a", null), created);
    }
}
