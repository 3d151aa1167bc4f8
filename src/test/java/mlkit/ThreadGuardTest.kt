/*
 * Checks that a ThreadGuard claims its queue for one owner, so a second guard throws. Closing the
 * guard clears the owner and runs the queued task.
 */
package mlkit

import org.junit.Assert.*
import org.junit.Test

class ThreadGuardTest {
    @Test
    fun claimRefusesASecondOwnerAndCloseRunsTheNextTask() {
        val queue = analytics.AnalyticsListener(0)
        var ran = false
        queue.pendingTasks += ExecutorTask(Runnable::run) { ran = true }
        val guard = ThreadGuard(queue)
        assertThrows(IllegalStateException::class.java) { ThreadGuard(queue) }
        guard.close()
        assertNull(queue.ownerThread.get())
        assertTrue(ran)
    }
}
