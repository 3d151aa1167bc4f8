// Stands in for Compose's graphics layer scope: what a layer block sets and the outline built from it.
package graphics

class LayerScope {
    var shape: r2.b1_2 = r2.b1_2.RECTANGLE
    var size = 0L
    var layoutDirection = c4.k_2.Ltr
    var density = 1f
    var outline: r2.r0_2? = null
}
