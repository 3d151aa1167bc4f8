/*
 * Lets calls that share one slot take over from each other: each call stores its job and value,
 * cancels and awaits the earlier call, runs its action, and clears the slot only if still current.
 */
package flow.swap

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

internal suspend fun <T, R> swapCollect(
    slot: AtomicReference<SwapState<T>?>,
    create: (CoroutineScope) -> T,
    action: suspend (T) -> R
): R = coroutineScope {
    // create gets this call's scope, so work it launches is cancelled with this call.
    val state = SwapState(coroutineContext.job, create(this))

    // swap in new state and wait until the old one is cancelled and finished
    val old = slot.getAndSet(state)
    old?.job?.cancelAndJoin()

    // from here, we’re the active collector
    try {
        action(state.value)
    } finally {
        // try to clear ourselves, but only if nobody else has replaced us
        slot.compareAndSet(state, null)
    }
}
