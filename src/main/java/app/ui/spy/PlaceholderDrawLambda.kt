package app.ui.spy

import c4.k_2

import dh.z1_2

import androidx.compose.ui.node.Ref
import app.dispatch.LayoutNodeDrawScope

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
    val lastOutline: Ref<r0_2>,
    val shape: b1_2,
    val color: Long,
    val highlight: PlaceholderHighlight?,
    val layoutDirection: Ref<k_2>,
    val canvasSize: Ref<q2.f_2>,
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
            val scope = p1 as LayoutNodeDrawScope
            val canvas = scope.canvasDrawScope.drawContext.canvas
            canvas.saveLayer(f0_2.r0(scope.size), overlayPaint)
            scope.drawContent()
            // Closes the layer opened by saveLayer. The placeholder pass opens and closes its own layer
            // the same way.
            canvas.restore()
        } else if (alpha >= 0.99f) {
            (p1 as LayoutNodeDrawScope).drawContent()
        }
        val placeholderAlphaValue = PlaceholderCrossfadeModifier.readAlpha(placeholderAlpha)
        val placeholderFading = 0.01f <= placeholderAlphaValue && placeholderAlphaValue <= 0.99f
        if (placeholderFading) {
            overlayPaint.c(PlaceholderCrossfadeModifier.readAlpha(placeholderAlpha))
            val scope = p1 as LayoutNodeDrawScope
            val canvas = scope.canvasDrawScope.drawContext.canvas
            canvas.saveLayer(f0_2.r0(scope.size), overlayPaint)
            lastOutline.value = z1_2.I(
                p1,
                shape,
                color,
                highlight,
                highlightProgress.value,
                lastOutline.value,
                layoutDirection.value,
                canvasSize.value
            )
            canvas.restore()
        } else if (PlaceholderCrossfadeModifier.readAlpha(placeholderAlpha) >= 0.99f) {
            lastOutline.value = z1_2.I(
                p1,
                shape,
                color,
                highlight,
                highlightProgress.value,
                lastOutline.value,
                layoutDirection.value,
                canvasSize.value
            )
        }
        // Size and direction are recorded after drawing, so each draw receives the previous
        // frame's values.
        val scope = p1 as LayoutNodeDrawScope
        val size = scope.size
        canvasSize.value = q2.f_2(size)
        layoutDirection.value = scope.layoutDirection
    }
}
