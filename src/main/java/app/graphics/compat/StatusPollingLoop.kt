package app.graphics.compat

import kotlin.coroutines.coroutineContext

/**
 * Polling coroutine body for [ViewStateHolder]. It waits on the holder's signal channel, then, whenever a
 * response observer is set, waits for the next frame and notifies the observer before waiting again.
 */
class StatusPollingLoop(val owner: ViewStateHolder) {
    suspend operator fun invoke(scope: lp.c0_2) {
        // The loop waits for a first signal before it polls at all.
        owner.signalChannel?.receive()
        while (true) {
            if (owner.responseObserver != null) {
                lp.f0_2.M(coroutineContext).t(v0.u0_2(w0.g2_2.z0, 10))

                // The observer is read again after the frame wait, because it may have been
                // cleared while suspended.
                val responseObserver = owner.responseObserver
                if (responseObserver != null) {
                    (responseObserver as ResponseObserverImpl).onFrame()
                }
            }
            // Wait for the next signal before polling again.
            owner.signalChannel?.receive()
        }
    }
}
