package app.graphics.compat

import androidx.compose.ui.geometry.*
import androidx.compose.ui.graphics.*
import androidx.compose.ui.graphics.drawscope.*
import androidx.compose.ui.unit.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCanvas

@RunWith(RobolectricTestRunner::class)
class OutlineDrawNodeTest {
    private val oval = object : Shape {
        override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density) = Outline.Generic(Path())
    }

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
    }

    @Test
    fun cachedOutlineIsDrawnAndClearedOnObservedChange() {
        val node = OutlineDrawNode(Color.Red, null, 1f, oval)
        node.cachedShape = oval
        node.cachedSize = Size(10f, 10f)
        node.cachedDirection = LayoutDirection.Ltr
        node.cachedOutline = Outline.Rectangle(Rect(0f, 0f, 5f, 5f))
        val canvas = draw(node)
        assertEquals(5f, canvas.getDrawnRect(0).right)
        node.onObservedReadsChanged()
        assertNull(node.cachedOutline)
        assertEquals(Size.Unspecified, node.cachedSize)
    }
}
