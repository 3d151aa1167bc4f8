/*
 * The loading stages of an image painter: a success always has a painter, while loading and error
 * may not.
 */
package app.imageloading

/** How far an image painter's loading is, and the painter to show for it. */
sealed class ImagePainterState {
    abstract val painter: w2.b_2?
}

/** Loading, with the placeholder's painter. */
class LoadingState(override val painter: w2.b_2?) : ImagePainterState()

/** Loaded. */
class SuccessState(override val painter: w2.b_2, val result: ib.t_2) : ImagePainterState()

/** Failed, with the error drawable's painter. */
class ErrorState(override val painter: w2.b_2?, val result: ib.f_2) : ImagePainterState()
