/*
 * SuspendCallAdapter uses this as a coroutine cancellation handler. The cause is ignored, and
 * every mode value ends in call.cancel().
 */
package net.renladex.adapter

/**
 * Cancels the wrapped call when invoked.
 */
class ThrowableCallback(
    @JvmField val call: ServiceCall,
    @JvmField val mode: Int,
) : kotlin.jvm.internal.Lambda<Unit>(1), (Throwable?) -> Unit {

    fun cancelCall(cause: Throwable?) {
        when (mode) {
            0 -> call.cancel()
            1 -> call.cancel()
            else -> call.cancel()
        }
    }

    override fun invoke(cause: Throwable?) {
        when (mode) {
            0 -> cancelCall(cause)
            1 -> cancelCall(cause)
            else -> cancelCall(cause)
        }
    }
}
