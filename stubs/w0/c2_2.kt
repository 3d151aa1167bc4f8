// Stands in for Compose's transitions: updateTransition, and animate, whose value runs on the system uptime clock.
package w0

import android.os.SystemClock

object c2_2 {
    /** updateTransition. */
    @JvmStatic fun c(state: y0_2<*>, label: String?, composer: y1.n_2, changed: Int) = Transition(state)

    /** animate(from, to): remembered where it is called, and started again from its value when to changes. */
    @JvmStatic fun b(transition: Transition, from: Float, to: Float, spec: f0_2<Float>, converter: Any?, composer: y1.n_2, changed: Int): y1.q3_2<Float> {
        val r = composer as y1.r_2
        var animation = r.I()
        if (animation === y1.m_2.a) {
            animation = Animation(from)
            r.d0(animation)
        }
        return (animation as Animation).also { it.animateTo(to, spec) }
    }

    class Transition(private val state: y0_2<*>) {
        fun c(): Any? = state.current

        fun g(): Any? = state.target

        fun f(): Pair<Any?, Any?> = state.current to state.target
    }

    class Animation(private var start: Float) : y1.q3_2<Float> {
        private var target = start
        private var startTime = SystemClock.uptimeMillis()
        private var spec: f0_2<Float>? = null

        fun animateTo(to: Float, spec: f0_2<Float>) {
            if (to == target) return
            start = value
            target = to
            startTime = SystemClock.uptimeMillis()
            this.spec = spec
        }

        override fun getValue(): Float {
            val spec = spec ?: return target
            // The value moves linearly with elapsed time, ignoring the spec's easing and repeat
            // mode, while Compose passes the fraction through the easing and repeats infinite
            // specs.
            val fraction = ((SystemClock.uptimeMillis() - startTime - spec.delayMillis).toFloat() / spec.durationMillis).coerceIn(0f, 1f)
            return start + (target - start) * fraction
        }
    }
}
