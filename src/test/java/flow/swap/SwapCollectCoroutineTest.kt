/*
 * Checks that swapCollect keeps one live session per shared slot. Starting a second session
 * cancels the first and returns the second's transformed value. The slot is null once the second
 * session ends.
 */
package flow.swap

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Robolectric: kotlinx.coroutines looks for Android's classes, which a plain JVM can't initialize. */
@RunWith(RobolectricTestRunner::class)
class SwapCollectCoroutineTest {
    @Test
    fun aNewSessionCancelsTheOneBeforeAndClearsTheSlot() = runBlocking {
        val slot = AtomicReference<SwapState<String>?>()
        // UNDISPATCHED runs the first session up to awaitCancellation before async returns, so the
        // slot already holds "first" at the next assertion.
        val first = async(start = CoroutineStart.UNDISPATCHED) {
            swapCollect(slot, { "first" }) { awaitCancellation() }
        }
        assertEquals("first", slot.get()?.value)
        assertEquals("second!", swapCollect(slot, { "second" }) { "$it!" })
        assertTrue(first.isCancelled)
        assertNull(slot.get())
    }
}
