/*
 * Holds the magnifier's offset and coordinates plus a conflated signal that asks for an update.
 * requestUpdate sends on the signal, and a receiver waits on it.
 */
package app.graphics.compat

import kotlinx.coroutines.channels.Channel
import runtime.ValueHolder

/** The magnifier's state: its coordinates, its offset, the update signals and the observer of frames. */
class ViewStateHolder(var packedOffset: Long) {
    val coordinatesState = ValueHolder(null)
    val signalChannel: Signals? = Signals()
    var responseObserver: Any? = null

    fun requestUpdate() {
        signalChannel?.send()
    }

    class Signals {
        /**
         * Conflated, so several sends before one receive merge into a single signal, and a burst
         * of requests causes one update.
         */
        private val channel = Channel<Unit>(Channel.CONFLATED)

        fun send() {
            // trySend never suspends, so requestUpdate can be called from code that is not a
            // coroutine.
            channel.trySend(Unit)
        }

        suspend fun receive() {
            channel.receive()
        }
    }
}
