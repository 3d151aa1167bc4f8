/*
 * Chooses the highlight colour and alpha for an animation progress.
 */
package app.ui.spy

/** What a placeholder draws over its colour: the ARGB colour and alpha at an animation progress. */
interface PlaceholderHighlight {
    fun brush(progress: Float, size: Long): Int

    fun alpha(progress: Float): Float
}
