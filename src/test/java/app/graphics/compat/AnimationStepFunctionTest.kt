/*
 * Checks three AnimationStepFunction roles. A bring-into-view frame passes the change in value
 * since the last frame. A snap-fling step cancels when part of the requested amount is not
 * consumed. A mirrored path is drawn after the content.
 */
package app.graphics.compat

import c1.j1_2
import c1.o3_2
import i3.i0_2
import kotlin.jvm.internal.v_2
import org.junit.Assert.*
import org.junit.Test
import w0.m_2

class AnimationStepFunctionTest {
    @Test
    fun bringIntoViewFramePassesTheValueChange() {
        val animation = o3_2(o3_2.Linear(100), 10f)
        var passed = 0f
        val step = AnimationStepFunction(animation, 1f) { delta: Float -> passed += delta }
        step(0L)
        // The frame at 0 ms is the start; at 30 ms a linear 100 ms run over 10 has moved 3, and
        // with factor 1 all 3 is passed.
        step(30L)
        assertEquals(3f, passed, 1e-4f)
        AnimationStepFunction(animation, 0f) { delta: Float -> passed += delta }(40L)
        assertEquals(0f, animation.e, 0f)
    }

    @Test
    fun snapFlingStepCancelsWhenNotAllIsConsumed() {
        val steps = listOf(8f to 100f, 2f to 100f, 2f to 1f).map { (amount, room) -> m_2(amount).also { AnimationStepFunction(5f, v_2(), j1_2(0f, 0f, room), 2)(it) }.cancelled }
        // Only amount 2 with room 100 finishes; amount 8 with the 5f first argument and amount 2
        // with room 1 are both cancelled.
        assertEquals(listOf(true, false, true), steps)
    }

    @Test
    fun mirroredPathIsDrawnAfterTheContent() {
        val scope = i0_2()
        AnimationStepFunction(5f, r2.k0_2(), r2.y_2(null), 0)(scope)
        assertEquals(1, scope.contentDrawn)
        // The content is drawn once; the path is then drawn shifted by 5 and mirrored with scale
        // -1, inside a save/restore pair.
        assertEquals(listOf("save", "translate 5.0 0.0", "translate 0.0 0.0", "scale -1.0 1.0", "translate -0.0 -0.0", "drawPath", "restore"), scope.b.a().ops)
    }
}
