// Stands in for a layout rectangle.
package app.geometry

data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    /** The smallest bounds that hold both. */
    fun combine(other: Bounds) =
        Bounds(minOf(left, other.left), minOf(top, other.top), maxOf(right, other.right), maxOf(bottom, other.bottom))
}
