/*
 * Attaches a StateObserver to the owner's shared observer set for as long as a producer channel
 * stays open, holding stateHolder.lock for both registration and removal.
 */
package app.state

import androidx.work.Logger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

private const val TAG = "ConstraintTracker"

class StateObserverCollector(
    private val owner: StateStore,
) {
    suspend operator fun invoke(scope: ProducerScope<*>) {
        val observer = StateObserver(owner, scope)

        with(owner.stateHolder) {
            // Only the first observer recomputes state and calls onFirstObserver; later ones get
            // the cached state, and an observer already in the set gets nothing.
            synchronized(lock) {
                if (observers.add(observer)) {
                    if (observers.size == 1) {
                        state = computeState()
                        Logger.get().debug(TAG, "${javaClass.simpleName}: initial state = $state")
                        onFirstObserver()
                    }

                    observer.onState(state)
                }
            }
        }

        // Suspends until the channel is closed, then detaches the observer
        scope.awaitClose {
            synchronized(owner.stateHolder.lock) {
                if (owner.stateHolder.observers.remove(observer)) {
                    // onLastObserver runs only when this removal empties the set.
                    if (owner.stateHolder.observers.isEmpty()) {
                        owner.stateHolder.onLastObserver()
                    }
                }
            }
        }
    }
}
