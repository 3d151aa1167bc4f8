/*
 * Checks that StatusPollingLoop, running on a BroadcastFrameClock, waits for one frame after each
 * update request and then notifies the holder's response observer. The test issues two requests,
 * each followed by a frame, and expects exactly two notifications.
 */
package app.graphics.compat

import androidx.compose.runtime.BroadcastFrameClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusPollingLoopTest {
    @Test
    fun eachUpdateRequestWaitsAFrameAndNotifies() {
        val clock = BroadcastFrameClock()
        val holder = ViewStateHolder(0L)
        var frames = 0
        holder.responseObserver = ResponseObserverImpl { frames++ }
        runBlocking(clock) {
            // The scope implements lp.c0_2 by delegating coroutine behaviour to runBlocking's own
            // scope.
            val scope = object : lp.c0_2, CoroutineScope by this {}
            val loop = launch { StatusPollingLoop(holder)(scope) }
            repeat(2) {
                DeferredSizeSupplier(holder, 2)()
                // The first yield lets the loop see the request and suspend for a frame. The frame
                // then wakes it, and the second yield lets it notify before the next round.
                yield()
                clock.sendFrame(0L)
                yield()
            }
            // runBlocking waits for its children, so the loop is cancelled to let the block
            // return.
            loop.cancel()
        }
        assertEquals(2, frames)
    }
}
