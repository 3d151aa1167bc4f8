package app.ui.spy

import c4.k_2

import dh.z1_2

import app.dispatch.d2_2
import app.dispatch.i0_2

import lp.f0_2

import r2.b1_2
import r2.h_2
import r2.r0_2

import y1.k1_2
import y1.q3_2

/**
 * Draws the content at contentAlpha and the placeholder (shape, color, highlight at
 * highlightProgress) at placeholderAlpha, keeping the last outline, layout direction and size.
 */
class PlaceholderDrawLambda(
    val overlayPaint: h_2,
    val lastOutline: d2_2<r0_2>,
    val shape: b1_2,
    val color: Long,
    val highlight: PlaceholderHighlight?,
    val layoutDirection: d2_2<k_2>,
    val canvasSize: d2_2<q2.f_2>,
    val contentAlpha: q3_2<Float>,
    val placeholderAlpha: q3_2<Float>,
    val highlightProgress: k1_2,
) : (t2.e_2) -> Unit {
    override fun invoke(p1: t2.e_2) {
        val contentAlphaValue = contentAlpha.value
        // Each alpha has three cases. Between 0.01 and 0.99, e.g. 0.5, drawing goes through a
        // layer with the paint's alpha. At 0.99 or more it draws directly. Below 0.01, e.g. 0.005,
        // nothing is drawn.
        val contentFading = 0.01f <= contentAlphaValue && contentAlphaValue <= 0.99f
        val alpha = contentAlpha.value
        if (contentFading) {
            // Draw the content into a layer so the paint's alpha applies to it
            overlayPaint.c(alpha)
            val scope = p1 as i0_2
            val canvas = scope.a.b.a()
            canvas.s(f0_2.r0(scope.e()), overlayPaint)
            scope.a()
            // Closes the layer opened by s. The placeholder pass opens and closes its own layer
            // the same way.
            canvas.q()
        } else if (alpha >= 0.99f) {
            (p1 as i0_2).a()
        }
        val placeholderAlphaValue = PlaceholderCrossfadeModifier.readAlpha(placeholderAlpha)
        val placeholderFading = 0.01f <= placeholderAlphaValue && placeholderAlphaValue <= 0.99f
        if (placeholderFading) {
            overlayPaint.c(PlaceholderCrossfadeModifier.readAlpha(placeholderAlpha))
            val scope = p1 as i0_2
            val canvas = scope.a.b.a()
            canvas.s(f0_2.r0(scope.e()), overlayPaint)
            lastOutline.a = z1_2.I(
                p1,
                shape,
                color,
                highlight,
                highlightProgress.value,
                lastOutline.a,
                layoutDirection.a,
                canvasSize.a
            )
            canvas.q()
        } else if (PlaceholderCrossfadeModifier.readAlpha(placeholderAlpha) >= 0.99f) {
            lastOutline.a = z1_2.I(
                p1,
                shape,
                color,
                highlight,
                highlightProgress.value,
                lastOutline.a,
                layoutDirection.a,
                canvasSize.a
            )
        }
        // Size and direction are recorded after drawing, so each draw receives the previous
        // frame's values.
        val scope = p1 as i0_2
        val size = scope.e()
        canvasSize.a = q2.f_2(size)
        layoutDirection.a = scope.layoutDirection
    }
}
