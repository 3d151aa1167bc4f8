// Stand-in for Compose's Brush and SolidColor; 16 is the unspecified colour.
package graphics

open class Fill

class SolidFill(@JvmField val color: Long) : Fill()
