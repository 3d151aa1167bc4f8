// Stand-in for Compose's lazy layout prefetch effect: attaches the prefetch state while composed.
package animation

import functions.Action
import functions.Callback1
import lazylayout.PrefetchScheduler
import lazylayout.PrefetchState

class EffectLambda(val state: PrefetchState, val factory: Any?, val subcompose: Any?, val scheduler: PrefetchScheduler?, val kind: Int) : Callback1 {
    override fun invoke(p1: Any?): Any? {
        state.attached = listOf(factory, subcompose, scheduler)
        return Action { state.attached = null }
    }
}
