// Stand-in for Compose's easing curves (a smoothstep for the standard curve).
package animation

object Easings {
    /**
     * Smoothstep; Compose's standard curve is a cubic Bézier.
     */
    @JvmField val easeStandard: (Float) -> Float = { t -> t * t * (3 - 2 * t) }
    @JvmField val easeLinear: (Float) -> Float = { t -> t }
}
