// Stands in for Compose animation's transition scope and content transform.
package transitions

open class TransitionScope

class TransitionScopeImpl(private val initial: Any?, private val target: Any?) : TransitionScope() {
    fun initialState(): Any? = initial

    fun targetState(): Any? = target
}

/**
 * Has no size transform, unlike Compose's ContentTransform.
 */
class TransitionSpec(val enter: EnterAnim, val exit: ExitAnim, val zIndex: Float, val defaults: Int)

class EnterAnim {
    companion object {
        @JvmField val NONE = EnterAnim()
    }
}

class ExitAnim {
    companion object {
        @JvmField val NONE = ExitAnim()
    }
}
