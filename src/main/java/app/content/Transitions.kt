/*
 * Types that an animated content host passes around. transitionSpec turns a state change into a
 * ContentChange of enter and exit. Each child gets a ChildState marker plus small callbacks that
 * place it, match it to its state and decide when it may be disposed.
 */
package app.content

import animation.StateTransition
import functions.Callback1
import functions.Callback2
import functions.Callback3
import runtime.StateValue
import ui.UiModifier

/** An enter transition (type only). */
open class Enter

/** An exit transition; NONE is the one that plays nothing. */
open class Exit {
    companion object {
        /**
         * A single shared instance; Exit does not override equals, so this instance is matched by
         * identity.
         */
        @JvmField val NONE = Exit()
    }
}

/** What transitionSpec builds for a state change: how the new content enters and the old one exits. */
class ContentChange(@JvmField val enter: Enter, @JvmField val exit: Exit)

/** The scope that AnimatedContent hands to transitionSpec: its transition and the target size of each state. */
class TransitionScope(@JvmField val transition: StateTransition) {
    /**
     * Keyed by state; a HashMap accepts a null key, so a null state can have a size too.
     */
    @JvmField val targetSizes = HashMap<Any?, Any?>()
}

/** The scope that a visibility host hands to its content. */
interface VisibilityScope

/** A visibility host's scope with the size its content is measured at. */
class VisibilityScopeImpl : VisibilityScope {
    /**
     * Stays zero until the host stores a measured size.
     */
    @JvmField var targetSize = 0L
}

/** The scope that a state's content gets. */
class ContentScope

/** Marks a child as the transition's target or not. */
class ChildState(target: Boolean) : UiModifier {
    @JvmField val target = StateValue(target)
}

/** The layout block of a child: places the measured content as it is. */
class EnterLayout(val change: ContentChange, val kind: Int) : Callback3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = p2
}

/** True for the one state that a child shows. */
class MatchesState(val state: Any?, val kind: Int) : Callback1 {
    /**
     * Compares with equals, so equal states match and a null state matches null.
     */
    override fun invoke(p1: Any?): Any? = p1 == state
}

/** Whether a child that has left may be disposed: once its current and target visibility agree. */
class DisposePolicy(val exit: Exit, val kind: Int) : Callback2 {
    /**
     * Any two equal values allow disposal, for example both false or both true.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = p1 == p2
}
