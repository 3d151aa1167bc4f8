package app.graphics.compat

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCanvas

@RunWith(RobolectricTestRunner::class)
class OutlineDrawNodeTest {
    private val oval = object : Shape {
        override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density) =
            Outline.Generic(Path().apply { addOval(Rect(0f, 0f, size.width, size.height)) })
    }

    /** Draws the node on a recording canvas through Compose's canvas draw scope; the content draws nothing. */
    private fun draw(node: OutlineDrawNode): ShadowCanvas {
        val canvas = android.graphics.Canvas()
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(canvas), Size(10f, 10f)) {
            with(node) { (object : ContentDrawScope, DrawScope by this@draw { override fun drawContent() {} }).draw() }
        }
        return shadowOf(canvas)
    }

    @Test
    fun rectangleIsFilledWithTheColourThenTheBrush() {
        val canvas = draw(OutlineDrawNode(Color.Red, SolidColor(Color.Blue), 0.5f, RectangleShape))
        assertEquals(listOf(Color.Red.toArgb(), Color.Blue.copy(alpha = 0.5f).toArgb()), List(2) { canvas.getDrawnRect(it).paint.color })
        assertEquals(0, canvas.pathPaintHistoryCount)
    }

    @Test
    fun cachedOutlineIsDrawnAndClearedOnObservedChange() {
        val node = OutlineDrawNode(Color.Red, null, 1f, oval)
        node.cachedShape = oval
        node.cachedSize = Size(10f, 10f)
        node.cachedDirection = LayoutDirection.Ltr
        node.cachedOutline = oval.createOutline(Size(10f, 10f), LayoutDirection.Ltr, Density(1f))
        val canvas = draw(node)
        assertEquals(listOf(1, 0), listOf(canvas.pathPaintHistoryCount, canvas.rectPaintHistoryCount))
        node.onObservedReadsChanged()
        assertNull(node.cachedOutline)
        assertEquals(Size.Unspecified, node.cachedSize)
    }
}
