// Stands in for the image loader's key pool and its pooled entries.
package pooling

import media.util.TaggedHolder

class EntryCache(@JvmField val owner: TaggedHolder)

class PoolEntry
