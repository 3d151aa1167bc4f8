/*
 * Checks how PainterNode sizes and draws a drawable that is 50 wide and has no intrinsic height.
 */
package app.imageloading

import android.graphics.*
import android.graphics.drawable.GradientDrawable
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class PainterNodeTest {
    private val drawable = GradientDrawable().apply { setSize(50, -1) }
    private val node = PainterNode(w2.b_2.OfDrawable(drawable), k2.c_2.CENTER, xq.a_2.t0, 1f, null)

    @Test
    fun painterContentNode() {
        // In a 200x100 box the width keeps the intrinsic 50 and the height fills 100.
        assertEquals(lp.f0_2.e(50f, 100f), node.calculateScaledSize(lp.f0_2.e(200f, 100f)))
        // Constraints of 0 to 300 wide and exactly 100 high give a 50x100 child.
        val child = node.d(g3.o0_2(), g3.l0_2(), c4.a_2.pack(0, 300, 100, 100))
        assertEquals(listOf(50, 100), listOf(child.width, child.height))

        var contentDrawn = false
        // Drawing sets the drawable's bounds to the scaled size and still calls drawContent.
        node.f(app.dispatch.LayoutNodeDrawScope(Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)), lp.f0_2.e(200f, 100f), c4.k_2.Ltr) { contentDrawn = true })
        assertEquals(Rect(0, 0, 50, 100), drawable.bounds)
        assertTrue(contentDrawn)
    }
}
