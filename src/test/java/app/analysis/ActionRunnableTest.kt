/*
 * Checks that ActionRunnable applies its effect only when built with a true flag. The effects are
 * toggling a back callback seen by a BackDispatcher, running a lambda and focusing a FocusTarget.
 */
package app.analysis

import app.activity.BackDispatcher
import focus.FocusTarget
import org.junit.Assert.*
import org.junit.Test

class ActionRunnableTest {
    @Test
    fun backHandlerEnableSync() {
        var handled = 0
        var fallback = 0
        val callback = BackHandlerCallback(true) { handled++ }
        val dispatcher = BackDispatcher { fallback++ }.apply { callbacks.add(callback) }
        ActionRunnable(callback, false)()
        dispatcher.onBackPressed()
        ActionRunnable(callback, true)()
        dispatcher.onBackPressed()
        // The first press, with the callback disabled, falls through to the fallback, and the
        // second reaches the handler, so each count ends at 1.
        assertEquals(listOf(1, 1), listOf(handled, fallback))
    }

    @Test
    fun conditionalEffectsRunOnlyWhenFlagged() {
        var runs = 0
        val focus = FocusTarget()
        ActionRunnable(1, { runs++ }, false)()
        ActionRunnable(2, focus, false)()
        assertFalse(focus.focused)
        ActionRunnable(1, { runs++ }, true)()
        ActionRunnable(2, focus, true)()
        assertEquals(1, runs)
        assertTrue(focus.focused)
    }
}
