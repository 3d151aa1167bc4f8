// Stands in for Compose's offset mapping from original to transformed text.
package editing

fun interface OffsetMapper {
    fun toTransformed(offset: Int): Int
}
