/*
 * Counts outstanding reporters under one lock. When the count drops from one to zero, it posts
 * reportFullyDrawn to the executor; fullyDrawnReported ends all counting for good.
 */
package app.activity

import java.util.concurrent.Executor

/** Reports the activity fully drawn once every added reporter has been removed. */
class DrawnReporter(private val executor: Executor, private val reportFullyDrawn: () -> Any?) {
    private val lock = Any()
    private var reporterCount = 0
    var isFullyDrawnReported = false
        private set

    fun addReporter() = synchronized(lock) { if (!isFullyDrawnReported) reporterCount++ }

    fun removeReporter() = synchronized(lock) {
        if (!isFullyDrawnReported && reporterCount > 0 && --reporterCount == 0) {
            executor.execute {
                // Checked again on the executor, since fullyDrawnReported may have run between the
                // post and this block.
                synchronized(lock) { if (!isFullyDrawnReported) reportFullyDrawn() }
            }
        }
    }

    fun fullyDrawnReported() = synchronized(lock) {
        isFullyDrawnReported = true
        reporterCount = 0
    }
}
