// Stands in for Android's font scale converter: sp and dp at one font scale (linear here, no platform tables).
package d4

class b_2(private val scale: Float) {
    fun a(dp: Float): Float = dp / scale

    fun b(sp: Float): Float = sp * scale

    companion object {
        @JvmStatic
        fun a(scale: Float): b_2? = if (scale >= 1.03f) b_2(scale) else null
    }
}
