/*
 * Checks that MemoizingCache calls create once per key, null included, and answers later gets from
 * the stored result, even a null result.
 */
package mlkit

import org.junit.Assert.*
import org.junit.Test

class MemoizingCacheTest {
    @Test
    fun eachKeyIsCreatedOnceNullsIncluded() {
        val created = mutableListOf<Any?>()
        val cache = object : MemoizingCache() {
            override fun create(key: Any?) = key?.let { "$it!" }.also { created += key }
        }
        repeat(2) { assertEquals("a!", cache.get("a")); assertNull(cache.get(null)) }
        assertEquals(listOf("a", null), created)
    }
}
