// Stands in for Compose foundation's background modifier element, which is internal to its library.
package androidx.compose.foundation

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import app.graphics.compat.OutlineDrawNode

data class BackgroundElement(val color: Color, val brush: Brush?, val alpha: Float, val shape: Shape) :
    ModifierNodeElement<OutlineDrawNode>() {
    override fun create() = OutlineDrawNode(color, brush, alpha, shape)

    override fun update(node: OutlineDrawNode) {
        node.color = color
        node.brush = brush
        node.alpha = alpha
        node.shape = shape
        node.invalidateDraw()
    }
}
