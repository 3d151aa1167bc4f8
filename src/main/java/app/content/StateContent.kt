/*
 * Composes the content of one state inside a StateTransition by handing a visibility composable
 * the enter and exit animations for that state. It remembers the ContentChange from transitionSpec
 * and an exit that is Exit.NONE while this state is the target. It also keeps a ChildState whose
 * target flag is refreshed on every pass, plus small keyed helpers for layout, visibility and
 * disposal. The content itself runs through a kind 0 ComposeLambda wrapped as a composable lambda,
 * which shares the shown-state list and the scope with the transition code.
 */
package app.content

import animation.StateTransition
import composables.ComposeSupport
import core.Done
import functions.Callback1
import functions.Callback2
import functions.Callback3
import functions.Callback4
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdas
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.RememberSentinel
import snapshot.StateList
import ui.BaseModifier

/**
 * Content for one state of a StateTransition. state is the state this content belongs to and is
 * compared with the transition's target.
 */
class StateContent(
    val transition: StateTransition,
    val state: Any?,
    val transitionSpec: Callback1,
    val scope: TransitionScope,
    val shownStates: StateList,
    val content: Callback4
) : Lambda<Any?>(2), Callback2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposeContext
        // Composition is skipped only when the low two flag bits equal 2 and the composer allows
        // it. For example, flags 6 can skip, while flags 3 or 0 always compose.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposeContextImpl).canSkip()) {
            (composer as ComposeContextImpl).skipToGroupEnd()
        } else {
            val composerImpl = composer as ComposeContextImpl
            var change = composerImpl.rememberedValue()
            val empty = RememberSentinel.EMPTY
            // The content change is built once from transitionSpec(scope) and kept afterwards.
            if (change === empty) {
                change = transitionSpec.invoke(scope) as ContentChange
                composerImpl.updateRememberedValue(change)
            }
            val contentChange = change as ContentChange
            val targetState = transition.currentSegment().targetValue()
            // Comparing the Boolean makes the exit recompute only when this state's match with the
            // target flips, or on the first pass. That exit comes from a fresh transitionSpec
            // call, not from the remembered contentChange.
            val becameTarget = composerImpl.changed(targetState == state)
            var exit = composerImpl.rememberedValue()
            if (becameTarget || exit === empty) {
                // the content being shown needs no exit animation
                exit = if (transition.currentSegment().targetValue() == state) {
                    Exit.NONE
                } else {
                    (transitionSpec.invoke(scope) as ContentChange).exit
                }
                composerImpl.updateRememberedValue(exit)
            }
            val exitTransition = exit as Exit
            var child = composerImpl.rememberedValue()
            if (child === empty) {
                // Created once with the initial target match, while the assignment below keeps
                // target.value current on every later pass.
                child = ChildState(state == transition.targetValue())
                composerImpl.updateRememberedValue(child)
            }
            val childState = child as ChildState
            val enter = contentChange.enter
            val base = BaseModifier.INSTANCE
            val changeChanged = composerImpl.changedInstance(contentChange)
            var layoutBlock = composerImpl.rememberedValue()
            if (changeChanged || layoutBlock === empty) {
                // The layout block is rebuilt only when the contentChange instance differs from
                // the one seen before.
                layoutBlock = EnterLayout(contentChange, 0)
                composerImpl.updateRememberedValue(layoutBlock)
            }
            val layoutModifier = androidx.compose.ui.layout.a_2.g(base, layoutBlock as Callback3)
            val isTarget = state == transition.targetValue()
            childState.target.value = isTarget
            val withChild = layoutModifier.then(childState)
            val stateChanged = composerImpl.changedInstance(state)
            var visible = composerImpl.rememberedValue()
            if (stateChanged || visible === empty) {
                // The visibility predicate is rebuilt when state changes by identity, and the
                // dispose policy below is rebuilt when the exit changes.
                visible = MatchesState(state, 0)
                composerImpl.updateRememberedValue(visible)
            }
            val visibleBlock = visible as Callback1
            val exitChanged = composerImpl.changed(exitTransition)
            var dispose = composerImpl.rememberedValue()
            if (exitChanged || dispose === empty) {
                dispose = DisposePolicy(exitTransition, 0)
                composerImpl.updateRememberedValue(dispose)
            }
            // The inner content is ComposeLambda kind 0, with shownStates as its list, state as its
            // key and scope as its transition scope.
            ComposeSupport.transitionVisibility(
                transition,
                visibleBlock,
                withChild,
                enter,
                exitTransition,
                dispose as Callback2,
                ComposableLambdas.composableLambda(
                    -616195562,
                    ComposeLambda(shownStates, state, scope, content, 0),
                    composerImpl
                ),
                composerImpl,
                12582912,
                64
            )
        }
        return Done.INSTANCE
    }
}
