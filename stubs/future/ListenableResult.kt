// Stands in for a listenable future: a value or error once, and listeners run on their executors.
package future

import java.util.concurrent.Executor

open class ListenableResult {
    var isDone = false
        private set
    var value: Any? = null
        private set
    var error: Throwable? = null
        private set
    private val listeners = ArrayList<Pair<Runnable, Executor>>()

    fun complete(value: Any?, error: Throwable?): Boolean {
        val pending = synchronized(this) {
            if (isDone) return false
            this.value = value
            this.error = error
            isDone = true
            ArrayList(listeners).also { listeners.clear() }
        }
        // An executor that throws here stops the remaining listeners from running and the
        // exception reaches the caller of complete, whereas Guava's futures catch and log it and
        // go on to the next listener.
        pending.forEach { (listener, executor) -> executor.execute(listener) }
        return true
    }

    fun addListener(listener: Runnable, executor: Executor) {
        synchronized(this) {
            if (!isDone) {
                listeners.add(listener to executor)
                return
            }
        }
        executor.execute(listener)
    }
}
