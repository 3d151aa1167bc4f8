// Stand-in for Compose's AnimatedVisibility hosts and node helpers: content shows while the current or the target
// state is visible, and its group is forgotten when neither is.
package composables

import animation.StateTransition
import animation.TransitionState
import app.content.ComposeAction
import app.content.Enter
import app.content.Exit
import app.content.VisibilityScopeImpl
import functions.Callback1
import functions.Callback2
import functions.Callback3
import runtime.ComposeContext
import runtime.ComposeContextImpl
import ui.UiModifier

object ComposeSupport {
    fun stateVisibility(
        state: TransitionState, modifier: UiModifier, enter: Enter, exit: Exit, label: String, content: Callback3,
        composer: ComposeContext, changed: Int, count: Int
    ) {
        val c = composer as ComposeContextImpl
        // Only the target state decides here, so content leaves as soon as the target turns false
        // and enter and exit never play; Compose's AnimatedVisibility keeps it composed until the
        // exit animation ends.
        c.startReplaceGroup(if (state.targetState == true) 2 else 3)
        if (state.targetState == true) content.invoke(scope(c), c, 0)
        c.endGroup(false)
        c.updateScope(ComposeAction(state, modifier, enter, exit, label, content, changed, count))
    }

    fun transitionVisibility(
        transition: StateTransition, visible: Callback1, modifier: UiModifier, enter: Enter, exit: Exit,
        dispose: Callback2, content: Callback3, composer: ComposeContext, changed: Int, count: Int
    ) {
        val c = composer as ComposeContextImpl
        val shown = visible.invoke(transition.currentValue) == true || visible.invoke(transition.targetValue()) == true
        c.startReplaceGroup(if (shown) 2 else 3)
        if (shown) content.invoke(scope(c), c, 0)
        c.endGroup(false)
    }

    private fun scope(c: ComposeContextImpl): Any? {
        var scope = c.rememberedValue()
        if (scope === runtime.RememberSentinel.EMPTY) {
            scope = VisibilityScopeImpl()
            c.updateRememberedValue(scope)
        }
        return scope
    }

    fun materialize(composer: ComposeContext, modifier: UiModifier) = modifier

    fun invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")

    fun setNodeValue(composer: ComposeContext, value: Any?, setter: Callback2) {
        val c = composer as ComposeContextImpl
        if (c.changed(value)) setter.invoke(c.currentNode, value)
    }
}
