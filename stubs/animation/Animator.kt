// Stand-in for Compose's Animatable with a shared frame clock: advance(ms) moves every running animation.
package animation

import functions.Action
import runtime.StateValue

class Animator(initial: Float) {
    @JvmField val state = StateValue(initial)
    private var start = initial
    private var target = initial
    private var elapsed = 0L
    private var spec: Tween? = null
    private var onEnd: Action? = null

    /**
     * Progress comes only from advance calls, unlike Compose's Animatable, which follows the frame
     * clock.
     */
    fun animateTo(target: Float, spec: Tween, onEnd: Action?) {
        start = (state.value as Number).toFloat()
        this.target = target
        this.spec = spec
        this.onEnd = onEnd
        elapsed = 0
        running.add(this)
    }

    private fun step(ms: Long): Boolean {
        val spec = spec!!
        elapsed += ms
        val fraction = ((elapsed - spec.delay).toFloat() / maxOf(spec.duration, 1)).coerceIn(0f, 1f)
        state.value = start + (target - start) * spec.easing(fraction)
        if (fraction < 1f) return false
        onEnd?.invoke()
        return true
    }

    companion object {
        private val running = LinkedHashSet<Animator>()

        @JvmStatic
        fun advance(ms: Long) {
            running.toList().filter { it.step(ms) }.forEach { running.remove(it) }
        }
    }
}
