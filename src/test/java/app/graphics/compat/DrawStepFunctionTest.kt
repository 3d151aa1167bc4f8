/*
 * Checks two draw steps: placing an item adds the step's packed offset to the item's own, so
 * (10,20) plus (1,2) gives (11,22), and calls its invalidation callback once; a scrim alpha of 1.2
 * is clamped to 1.0 in the recorded drawRect.
 */
package app.graphics.compat

import layout.Offsets
import org.junit.Assert.assertEquals
import org.junit.Test

class DrawStepFunctionTest {
    @Test
    fun itemPlacementMovesByTheOffsetAndInvalidates() {
        var invalidated = 0
        val item = h1.f0_2 { invalidated++; Unit }
        DrawStepFunction(item, Offsets.pack(1, 2))(w0.e_2(c4.h_2(Offsets.pack(10, 20))))
        assertEquals(Offsets.pack(11, 22), item.a)
        assertEquals(1, invalidated)
    }

    @Test
    fun scrimAlphaIsClamped() {
        val scope = t2.g_2()
        DrawStepFunction(y1.q3_2.Value(1.2f), 0xff00L)(scope)
        assertEquals(listOf("drawRect ff00 1.0"), scope.b.a().ops)
    }
}
