/*
 * Checks that animated content shows each state until the transition leaves it. The test records
 * the state passed to the content lambda on every composition while the target changes from 1 to
 * 2.
 */
package app.content

import animation.StateTransition
import functions.Callback1
import functions.Callback2
import functions.Callback4
import org.junit.Assert.assertEquals
import org.junit.Test
import runtime.ComposeContextImpl
import ui.BaseModifier
import ui.ContentAlignment

class StateContentTest {
    @Test
    fun eachStateShowsUntilTheTransitionLeavesIt() {
        val shown = ArrayList<Any?>()
        var scope: TransitionScope? = null
        val transition = StateTransition(1)
        val composeContext = ComposeContextImpl()
        composeContext.compose(Callback2 { _, _ ->
            transitions.ContentTransitions.animatedContent(transition, BaseModifier.INSTANCE,
                Callback1 { scope = it as TransitionScope; ContentChange(Enter(), Exit()) }, ContentAlignment(),
                Callback1 { it }, Callback4 { _, state, _, _ -> shown.add(state) }, composeContext, 0, 0)
        })
        // Changing the target while the old state is still shown makes the next composition draw
        // both 1 and 2.
        transition.target = 2
        composeContext.recompose()
        // After finish only the target state remains, so each later recompose adds a single 2.
        transition.finish()
        composeContext.recompose()
        composeContext.recompose()
        assertEquals(listOf<Any?>(1, 1, 2, 2, 2), shown)
        // Once the transition has finished, the scope keeps a size only for the current target.
        assertEquals(setOf<Any?>(2), scope!!.targetSizes.keys)
    }
}
