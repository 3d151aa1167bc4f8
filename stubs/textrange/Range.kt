// Stand-in for Compose's TextRange: start in the high 32 bits and end in the low ones.
package textrange

class Range(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun isCollapsed(packed: Long) = (packed shr 32).toInt() == packed.toInt()
    }
}
