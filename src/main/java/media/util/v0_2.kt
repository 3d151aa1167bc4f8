package media.util

/**
 * Initializes the maps renderer once ([d] holds the pending reply, [a] tells it is done, [b] is the
 * context) and passes the framework's key-event answers on.
 */
class v0_2(@JvmField var b: Any?) {
    @JvmField var a = false
    var onKeyEventHandled: ((Boolean) -> Unit)? = null

    fun f(handled: Boolean) {
        onKeyEventHandled?.invoke(handled)
    }

    fun onMapsSdkInitialized(renderer: se.n_2) {
        a = true
        d?.a(io.flutter.plugins.googlemaps.r1_2.valueOf(renderer.name))
        d = null
    }

    companion object {
        @JvmField var d: io.flutter.plugins.firebase.auth.m_2? = null
    }
}
