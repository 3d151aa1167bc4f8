// Stands in for Compose's frame clock as the merged helpers hand it out.
package lp

import androidx.compose.runtime.MonotonicFrameClock

class FrameClock(private val clock: MonotonicFrameClock) {
    suspend fun t(onFrame: (Long) -> Any?): Any? = clock.withFrameNanos(onFrame)
}
