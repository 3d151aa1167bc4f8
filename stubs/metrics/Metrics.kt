// Stands in for the text layout's density and layout direction.
package metrics

interface ScreenDensity {
    fun getDensity(): Float
    fun fontScale(): Float
}

class FixedDensity(private val density: Float, private val fontScale: Float) : ScreenDensity {
    override fun getDensity() = density
    override fun fontScale() = fontScale
}

enum class LayoutDirectionKind { Ltr, Rtl }
