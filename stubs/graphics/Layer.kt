// Stands in for Compose's graphics layer modifier values.
package graphics

/**
 * transformOrigin defaults to 0L, pivot 0,0; Compose's graphicsLayer defaults to the centre.
 */
class Layer(
    @JvmField val scaleX: Float = 1f,
    @JvmField val scaleY: Float = 1f,
    @JvmField val alpha: Float = 1f,
    @JvmField val translationX: Float = 0f,
    @JvmField val translationY: Float = 0f,
    @JvmField val shadowElevation: Float = 0f,
    @JvmField val rotationX: Float = 0f,
    @JvmField val rotationY: Float = 0f,
    @JvmField val rotationZ: Float = 0f,
    @JvmField val cameraDistance: Float = 8f,
    @JvmField val transformOrigin: Long = 0L,
    @JvmField val shape: Any? = null,
    @JvmField val clip: Boolean = false,
    @JvmField val renderEffect: Any? = null,
    @JvmField val ambientShadowColor: Long = 0L,
    @JvmField val spotShadowColor: Long = 0L,
    @JvmField val compositingStrategy: Int = 0,
)
