// Stand-in for Compose's Transition: its current and target state; finish() ends the running segment.
package animation

class StateTransition(initial: Any?) {
    @JvmField var currentValue: Any? = initial
    @JvmField var target: Any? = initial

    class Segment(val target: Any?) {
        fun targetValue() = target
    }

    fun targetValue() = target

    fun currentSegment() = Segment(target)

    fun finish() {
        currentValue = target
    }
}
