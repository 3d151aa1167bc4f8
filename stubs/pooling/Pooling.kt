// Stands in for the image loader's key pool, its pooled entries and their resetter.
package pooling

import media.util.TaggedHolder

class EntryCache(@JvmField val owner: TaggedHolder)

class PoolEntry

/** Empties a pooled object before it is reused. */
interface PoolResetter {
    fun reset(data: Any)
}
