// Stand-in for Compose's AnimatedContent host: one StateContent child per state still shown.
package transitions

import animation.StateTransition
import app.content.ComposeAction
import app.content.StateContent
import app.content.TransitionScope
import functions.Callback1
import functions.Callback4
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.RememberSentinel
import snapshot.StateList
import ui.ContentAlignment
import ui.UiModifier

object ContentTransitions {
    /**
     * Applies neither the modifier nor the alignment to any layout, unlike Compose, which lays the
     * children out with them; here both only reach the action passed to updateScope.
     */
    fun animatedContent(
        transition: StateTransition, modifier: UiModifier, transitionSpec: Callback1, alignment: ContentAlignment,
        contentKey: Callback1, content: Callback4, composer: ComposeContext, changed: Int, count: Int
    ) {
        val c = composer as ComposeContextImpl
        c.startReplaceGroup(1)
        var scope = c.rememberedValue()
        if (scope === RememberSentinel.EMPTY) {
            scope = TransitionScope(transition)
            c.updateRememberedValue(scope)
        }
        var shown = c.rememberedValue()
        if (shown === RememberSentinel.EMPTY) {
            shown = StateList().apply { add(transition.currentValue) }
            c.updateRememberedValue(shown)
        }
        val states = shown as StateList
        if (transition.targetValue() !in states) states.add(transition.targetValue())
        for (state in states.toList()) {
            c.startReplaceGroup(contentKey.invoke(state).hashCode())
            StateContent(transition, state, transitionSpec, scope as TransitionScope, states, content).invoke(c, 0)
            c.endGroup(false)
        }
        c.endGroup(false)
        c.updateScope(ComposeAction(transition, modifier, transitionSpec, alignment, contentKey, content, changed, count))
    }
}
