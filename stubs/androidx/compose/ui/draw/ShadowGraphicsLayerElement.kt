// Stands in for Compose's shadow modifier element, which is internal to its library.
package androidx.compose.ui.draw

class ShadowGraphicsLayerElement(
    @JvmField val elevation: Elevation,
    @JvmField val shape: Any?,
    @JvmField val clip: Boolean,
    @JvmField val ambientColor: Long,
    @JvmField val spotColor: Long,
) {
    /** An elevation in dp. */
    class Elevation(@JvmField val value: Float)
}
