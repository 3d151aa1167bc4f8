/*
 * Paints an image loaded for a request. onRemembered launches collectImagesSuspend in the given
 * scope. Each state set through updateState supplies the painter that intrinsic size and drawing
 * go through.
 */
package app.imageloading

import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Paints the image that its loader fetches for [request]: [imageLoader] is the loader,
 * [contentScale] the content scale, [drawSize] the size it is drawn at, [state] how far loading is.
 */
class ImagePainter(request: ib.k_2, imageLoader: xa.h_2, @JvmField val contentScale: g3.k_2, private val scope: CoroutineScope) : w2.b_2() {
    private val requestState = op.a2_2(request)
    /** Observed state: a new request is loaded by [collectImagesSuspend]. */
    var request: ib.k_2
        get() = requestState.state.value as ib.k_2
        set(value) = requestState.k(value)
    /**
     * The loader is already there; lazyOf only wraps it.
     */
    @JvmField val imageLoader: Lazy<Any?> = lazyOf(imageLoader)
    @JvmField val drawSize = op.a2_2(null)
    var state: ImagePainterState? = null

    /** Starts loading once the painter is remembered. */
    fun onRemembered() {
        // Runs in the scope given at construction, so cancelling that scope stops the loading.
        scope.launch { collectImagesSuspend() }
    }

    fun toPainter(drawable: Drawable): w2.b_2 = w2.b_2.OfDrawable(drawable)

    fun updateState(state: ImagePainterState) {
        this.state = state
    }

    /**
     * With no state or no painter yet, a fixed fallback value is reported instead.
     */
    override fun h(): Long = state?.painter?.h() ?: 9205357640488583168L

    override fun g(scope: t2.e_2, size: Long, alpha: Float, colorFilter: r2.y_2?) {
        // The drawn size is stored before drawing, even when no painter is there yet.
        drawSize.k(q2.f_2(size))
        // Nothing is drawn until a state with a painter has been set.
        state?.painter?.g(scope, size, alpha, colorFilter)
    }
}
