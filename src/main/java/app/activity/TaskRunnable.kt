package app.activity

/** Kind 0: registers a back dispatcher with its activity on the main thread. */
class TaskRunnable(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (first as BaseActivity).addObserverForBackInvoker(second as BackDispatcher)
        }
    }
}
