// Stands in for Compose's scrollable container node: its viewport and how far a rect must move to be seen.
package scrolling

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import kotlin.math.abs

class ViewportNode(val viewportSize: IntSize) {
    fun relocationOffset(size: IntSize, rect: Rect): Offset =
        Offset(distance(rect.left, rect.right, size.width.toFloat()), distance(rect.top, rect.bottom, size.height.toFloat()))

    private fun distance(leading: Float, trailing: Float, size: Float): Float = when {
        leading >= 0 && trailing <= size -> 0f
        leading < 0 && trailing > size -> 0f
        abs(leading) < abs(trailing - size) -> leading
        else -> trailing - size
    }
}
