/*
 * A highlight whose colour never changes and whose alpha follows the progress.
 */
package app.ui.spy

/** A highlight of one colour that fades in and out as [animationSpec] runs its progress. */
class AnimatedPlaceholderHighlight(val animationSpec: w0.f0_2<Float>, private val highlightColor: Int) : PlaceholderHighlight {
    override fun brush(progress: Float, size: Long) = highlightColor

    /**
     * The alpha is the progress as it is, so 0.25 gives 0.25.
     */
    override fun alpha(progress: Float) = progress
}
