/*
 * Checks a placeholder modifier that draws a solid placeholder over its content. While visible it
 * draws only the placeholder rect. Once hidden, a 300 ms crossfade draws both the content and the
 * placeholder until the fade ends, after which only the content is drawn. The composer builds the
 * modifier again on recompose, and the draw helper reports whether content was drawn.
 */
package app.ui.spy

import android.graphics.*
import android.os.Looper
import androidx.compose.ui.draw.a_2.DrawWithContent
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlaceholderCrossfadeModifierTest {
    private val fade = { _: Any?, _: y1.n_2, _: Int -> so.e_2.e0(300, 0, null, 4) }
    /**
     * Shifting the ARGB int into the upper 32 bits gives the packed colour form that the modifier
     * takes.
     */
    private val red = Color.RED.toLong() shl 32

    @Test
    fun placeholderCrossfade() {
        val composer = y1.r_2()
        var visible = true
        var modifier: flow.swap.n_2? = null
        composer.compose { c, _ -> modifier = PlaceholderCrossfadeModifier(fade, fade, null, visible, red, r2.b1_2.RECTANGLE).invoke(flow.swap.n_2.Empty, c as y1.n_2, 0) }
        val draw = { canvas: Canvas ->
            var content = false
            (modifier as DrawWithContent).draw.invoke(app.dispatch.LayoutNodeDrawScope(canvas, lp.f0_2.e(10f, 10f), c4.k_2.Ltr) { content = true })
            content
        }
        val canvas = Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
        // While visible, the content lambda is not called, and only the red placeholder rect is
        // drawn.
        assertFalse(draw(canvas))
        assertEquals(Color.RED, shadowOf(canvas).lastDrawnRect.paint.color)

        visible = false
        composer.recompose()
        // After 150 ms of the 300 ms fade, both the content and the placeholder are drawn, which
        // gives two rect paints.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        assertTrue(draw(canvas))
        assertEquals(2, shadowOf(canvas).rectPaintHistoryCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // A fresh canvas has no earlier rect history, so after 350 ms the check sees only what the
        // finished fade draws.
        val after = Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))
        assertTrue(draw(after))
        assertEquals(0, shadowOf(after).rectPaintHistoryCount)
    }
}
