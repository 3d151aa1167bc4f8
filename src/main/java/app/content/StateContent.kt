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
 * Content for one state of a StateTransition. isStroke is the state this content belongs to and is
 * compared with the transition's target.
 */
class StateContent(
    val geometry: StateTransition,
    val isStroke: Any?,
    val children: Callback1,
    val location: TransitionScope,
    val factory: StateList,
    val content: Callback4
) : Lambda<Any?>(2), Callback2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposeContext
        // The group is skipped only when bits 0 and 1 of the flags equal 2 and the composer allows
        // skipping.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposeContextImpl).canSkip()) {
            (composer as ComposeContextImpl).skipToGroupEnd()
        } else {
            val composerImpl = composer as ComposeContextImpl
            var transform = composerImpl.rememberedValue()
            val empty = RememberSentinel.EMPTY
            // The content change is built once from children(location) and kept afterwards.
            if (transform === empty) {
                transform = children.invoke(location) as ContentChange
                composerImpl.updateRememberedValue(transform)
            }
            val contentChange = transform as ContentChange
            val targetState = geometry.currentSegment().targetValue()
            // The exit is recomputed only when the answer to "is this state the current target"
            // flips, not on every composition.
            val becameTarget = composerImpl.changed(targetState == isStroke)
            var exit = composerImpl.rememberedValue()
            if (becameTarget || exit === empty) {
                // the content being shown needs no exit animation
                exit = if (geometry.currentSegment().targetValue() == isStroke) {
                    Exit.NONE
                } else {
                    (children.invoke(location) as ContentChange).exit
                }
                composerImpl.updateRememberedValue(exit)
            }
            val exitTransition = exit as Exit
            var child = composerImpl.rememberedValue()
            if (child === empty) {
                // Created once, but its target is refreshed on every composition below.
                child = ChildState(isStroke == geometry.targetValue())
                composerImpl.updateRememberedValue(child)
            }
            val childState = child as ChildState
            val enter = contentChange.enter
            val base = BaseModifier.INSTANCE
            val changeChanged = composerImpl.changedInstance(contentChange)
            var layoutBlock = composerImpl.rememberedValue()
            if (changeChanged || layoutBlock === empty) {
                layoutBlock = EnterLayout(contentChange, 0)
                composerImpl.updateRememberedValue(layoutBlock)
            }
            val layoutModifier = androidx.compose.ui.layout.a_2.g(base, layoutBlock as Callback3)
            val isTarget = isStroke == geometry.targetValue()
            childState.target.value = isTarget
            val withChild = layoutModifier.then(childState)
            val transition = this.geometry
            val stateChanged = composerImpl.changedInstance(isStroke)
            var visible = composerImpl.rememberedValue()
            if (stateChanged || visible === empty) {
                visible = MatchesState(isStroke, 0)
                composerImpl.updateRememberedValue(visible)
            }
            val visibleBlock = visible as Callback1
            val exitChanged = composerImpl.changed(exitTransition)
            var dispose = composerImpl.rememberedValue()
            if (exitChanged || dispose === empty) {
                dispose = DisposePolicy(exitTransition, 0)
                composerImpl.updateRememberedValue(dispose)
            }
            // The inner content is ComposeLambda kind 0, with factory as its list, isStroke as its
            // key and location as its transition scope.
            ComposeSupport.transitionVisibility(
                transition,
                visibleBlock,
                withChild,
                enter,
                exitTransition,
                dispose as Callback2,
                ComposableLambdas.composableLambda(
                    -616195562,
                    ComposeLambda(factory, isStroke, this.location, content, 0),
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
