/*
 * Checks that composable hosts such as animated content, state visibility, a card and a scaffold
 * restart their own content on recomposition. The test records a name each time a content lambda
 * runs. A recompose reruns every host but not the enclosing top-level lambda.
 */
package app.content

import animation.StateTransition
import animation.TransitionState
import functions.Callback1
import functions.Callback2
import functions.Callback3
import functions.Callback4
import org.junit.Assert.assertEquals
import org.junit.Test
import runtime.ComposeContextImpl
import ui.BaseModifier
import ui.ContentAlignment

class ComposeActionTest {
    @Test
    fun restartLambdasComposeEachHostAgain() {
        val calls = ArrayList<String>()
        val visible = TransitionState().apply { targetState = true }
        val slot = Callback2 { _, _ -> calls.add("slot") }
        val composeContext = ComposeContextImpl()
        // Each host gets a content lambda that records its own name, so the order of entries shows
        // which lambdas ran.
        composeContext.compose(Callback2 { composer, _ ->
            calls.add("top")
            transitions.ContentTransitions.animatedContent(StateTransition(1), BaseModifier.INSTANCE,
                Callback1 { ContentChange(Enter(), Exit()) }, ContentAlignment(), Callback1 { it },
                Callback4 { _, state, _, _ -> calls.add("state $state") }, composeContext, 0, 0)
            composables.ComposeSupport.stateVisibility(visible, BaseModifier.INSTANCE, Enter(), Exit.NONE, "v",
                Callback3 { _, _, _ -> calls.add("visible") }, composeContext, 0, 0)
            kotlin.jvm.internal.k_2.b(BaseModifier.INSTANCE, graphics.ShapeOutline(), material.ColorSet(), material.Elevation(),
                borders.BorderSpec(), Callback3 { _, _, _ -> calls.add("card") }, composeContext, 0, 0)
            // The same slot lambda fills four scaffold parameters, which is why "slot" appears
            // four times before "content".
            material.ScaffoldLayout.scaffold(2, slot, Callback3 { _, _, _ -> calls.add("content") }, slot, slot,
                foundation.ContentInsets(), slot, composeContext, 0)
        })
        val first = calls.toList()
        calls.clear()
        composeContext.recompose()
        assertEquals(listOf("top", "state 1", "visible", "card", "slot", "slot", "slot", "slot", "content"), first)
        // Recomposition reruns only the hosts' restart lambdas, so the second run matches the
        // first minus "top".
        assertEquals(first.drop(1), calls)
    }
}
