/*
 * Pushes each state it receives into a producer's channel.
 */
package app.state

import kotlinx.coroutines.channels.ProducerScope

/** Sends each state it is given into the collector's channel. */
class StateObserver(
    @JvmField val store: StateStore,
    @JvmField val scope: ProducerScope<*>,
) {
    fun onState(state: Any?) {
        // trySend does not suspend, and a state the channel cannot take is dropped.
        @Suppress("UNCHECKED_CAST")
        (scope as ProducerScope<Any?>).trySend(state)
    }
}
