// Stand-in for Compose's SubcomposeLayout and Animatable builders.
package builders

import animation.Animator
import functions.Callback2
import layout.SubcomposeState

object ComposeBuilders {
    /**
     * Only stores these; Compose composes a layout.
     */
    fun subcomposeLayout(state: SubcomposeState, modifier: Any?, policy: Callback2, composer: Any?, changed: Int, count: Int) {
        state.modifier = modifier
        state.measurePolicy = policy
    }

    fun animatable(initial: Float) = Animator(initial)
}
