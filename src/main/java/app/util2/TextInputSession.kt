/*
 * Holds plain state for UI and text input. The dispatcher's frame-callback list and the session's
 * connection list each sit beside a lock object for callers to synchronize on, and a session
 * starts with disposed false. Stopping input on the platform only clears its inputActive flag,
 * which starts true.
 */
package app.util2

import android.view.Choreographer
import app.layout.NodeLambda
import platform.RefList

/** The UI dispatcher's frame callbacks, guarded by [lock]. */
class UiDispatcher {
    @JvmField val lock = Any()
    @JvmField val frameCallbacks = ArrayList<Choreographer.FrameCallback>()
}

class FrameClock(@JvmField val choreographer: Choreographer)

/** Who opens input connections for a session (type only). */
class InputConnectionOwner

/** A text input session: its live connections, as weak references, until it is disposed. */
class TextInputSession(@JvmField val owner: InputConnectionOwner, @JvmField val onRequest: NodeLambda) {
    @JvmField val lock = Any()
    @JvmField var disposed = false
    @JvmField val connections = RefList()
}

/** The platform text input service that a host stops input on. */
class TextInputHost(@JvmField val service: Service) {
    class Service(@JvmField val platform: Platform)

    class Platform {
        @JvmField var inputActive = true

        fun stopInput() {
            inputActive = false
        }
    }
}
