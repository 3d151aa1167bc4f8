/*
 * Checks OutlineDrawNode in two ways: directly, by drawing it into a recorded Robolectric canvas,
 * and indirectly, through a background element hosted in a Compose view. The first test confirms
 * that a rectangle is painted with the colour first and the brush second. The second confirms that
 * a generic outline is built once, reused across redraws, and rebuilt only after a state it read
 * changes.
 */
package app.graphics.compat

import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.foundation.BackgroundElement
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.*
import androidx.compose.ui.graphics.*
import androidx.compose.ui.graphics.drawscope.*
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.*
import com.omega.graya.MainActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCanvas

@RunWith(RobolectricTestRunner::class)
class OutlineDrawNodeTest {
    /**
     * Runs the node's draw on a 10x10 CanvasDrawScope at density 1, with an empty drawContent, and
     * returns the shadow canvas so the recorded rects can be read in order.
     */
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
        // The first rect uses the full colour, and the second uses the brush with the node's 0.5
        // alpha applied.
        assertEquals(listOf(Color.Red.toArgb(), Color.Blue.copy(alpha = 0.5f).toArgb()), List(2) { canvas.getDrawnRect(it).paint.color })
    }

    @Test
    fun ovalOutlineIsBuiltOnceCachedAndRebuiltOnObservedChange() {
        val inset = mutableStateOf(0f)
        var built = 0
        val oval = object : Shape {
            // Reads inset inside createOutline so that outline creation is observed, and counts
            // each build.
            override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density) =
                Outline.Generic(Path().apply { addOval(Rect(inset.value, 0f, size.width, size.height)) }).also { built++ }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = ComposeView(activity).also { activity.setContentView(it) }
        view.setContent { Layout(BackgroundElement(Color.Red, null, 1f, oval)) { _, _ -> layout(10, 10) {} } }
        // Idles the main looper so composition and layout finish before the first draw.
        shadowOf(Looper.getMainLooper()).idle()
        val canvas = android.graphics.Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        // The second draw must reuse the cached outline, which is why built stays at 1.
        view.draw(canvas)
        assertEquals(1, built)
        inset.value = 2f
        // Delivers the state change to snapshot observers, so the next draw rebuilds the outline
        // once.
        Snapshot.sendApplyNotifications()
        view.draw(canvas)
        assertEquals(2, built)
    }
}
