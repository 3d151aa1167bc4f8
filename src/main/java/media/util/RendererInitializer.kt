/*
 * Tracks one renderer initialization and forwards key-event answers to an optional handler;
 * pendingResult lives in the companion, so every instance shares it.
 */
package media.util

/**
 * Initializes the maps renderer once ([pendingResult] holds the pending reply, [initialized] tells
 * it is done, [context] is the context) and passes the framework's key-event answers on.
 */
class RendererInitializer(@JvmField var context: Any?) {
    @JvmField var initialized = false
    var onKeyEventHandled: ((Boolean) -> Unit)? = null

    /**
     * Does nothing while no handler is set.
     */
    fun keyEventHandled(handled: Boolean) {
        onKeyEventHandled?.invoke(handled)
    }

    fun onMapsSdkInitialized(renderer: se.n_2) {
        initialized = true
        pendingResult?.a(io.flutter.plugins.googlemaps.r1_2.valueOf(renderer.name))
        // Cleared after the reply, so a later call finds nothing to answer.
        pendingResult = null
    }

    companion object {
        @JvmField var pendingResult: io.flutter.plugins.firebase.auth.m_2? = null
    }
}
