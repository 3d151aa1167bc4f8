/*
 * Submits one good and one failing task to MlHandlerThread and drains its looper. The first must
 * have run on the MLHandler thread, and the second's task must hold the thrown IOException.
 */
package mlkit

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class MlHandlerThreadTest {
    @Test
    fun tasksRunOnTheMlHandlerThread() {
        val task = MlHandlerThread.submitTask { Thread.currentThread().name }
        val failed = MlHandlerThread.submitTask { throw java.io.IOException() }
        Shadows.shadowOf(MlHandlerThread.getInstance().handler.looper).idle()
        assertEquals("MLHandler", task.result)
        assertTrue(failed.exception is java.io.IOException)
    }
}
