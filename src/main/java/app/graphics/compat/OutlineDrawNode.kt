/*
 * Fills the node's shape with a solid color and/or a brush, then draws the node's content on top.
 * A rectangle shape is filled directly. Any other shape is turned into an Outline through
 * SwitchingLambda case 0, run inside observeReads so that state read while building it is tracked.
 * The outline is cached with the size, layout direction and shape it was built for, and
 * onObservedReadsChanged clears that cache and requests a redraw whenever tracked state changes.
 */
package app.graphics.compat

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Ref

// Draws a color and/or brush in the node's shape, then the content.
class OutlineDrawNode(
    var color: Color,
    var brush: Brush?,
    var alpha: Float,
    var shape: Shape,
) : Modifier.Node(),
    DrawModifierNode,
    ObserverModifierNode {

    /**
     * These four fields act as one cache entry; cachedOutline is reused only while the other three
     * still match the current draw.
     */
    var cachedOutline: Outline? = null
    var cachedShape: Shape? = null
    var cachedDirection: LayoutDirection? = null
    var cachedSize: Size = Size.Unspecified

    /**
     * Clearing cachedShape alone would already force a rebuild, because a non-null shape never
     * equals null; the other fields are reset to keep the entry consistent.
     */
    override fun onObservedReadsChanged() {
        cachedSize = Size.Unspecified
        cachedDirection = null
        cachedOutline = null
        cachedShape = null
        invalidateDraw()
    }

    @Suppress("UNCHECKED_CAST")
    override fun ContentDrawScope.draw() {
        if (shape === RectangleShape) {
            if (color != Color.Unspecified) {
                drawRect(color)
            }
            val brush = this@OutlineDrawNode.brush
            if (brush != null) {
                drawRect(brush = brush, alpha = alpha)
            }
        } else {
            val outlineRef = Ref.ObjectRef<Outline?>()
            // The outline is only recreated when size, direction or shape changed.
            if (size == cachedSize && layoutDirection == cachedDirection && cachedShape == shape) {
                // The non-null assertion holds because a matching key is only ever stored after a
                // build has put an outline into the cache.
                outlineRef.element = cachedOutline!!
            } else {
                // observeReads runs the lambda right away; case 0 writes the new outline into
                // outlineRef.
                observeReads(SwitchingLambda(outlineRef, this@OutlineDrawNode, this, 0) as () -> Unit)
            }
            // The key is rewritten after both branches, so a cache hit simply stores the same
            // values again.
            cachedOutline = outlineRef.element
            cachedSize = size
            cachedDirection = layoutDirection
            cachedShape = shape
            val outline = outlineRef.element!!

            if (color != Color.Unspecified) {
                drawOutline(outline, color)
            }
            val brush = this@OutlineDrawNode.brush
            if (brush != null) {
                drawOutline(outline, brush, alpha)
            }
        }
        // Content is drawn after both fills so that it appears above them.
        drawContent()
    }
}
