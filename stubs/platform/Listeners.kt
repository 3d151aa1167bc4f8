// Stands in for the layout's listener holders: a vector of references, a once-flag and a draw callback.
package platform

import java.util.concurrent.atomic.AtomicBoolean

/** A list whose content array can be read directly. */
class RefList : ArrayList<Any?>() {
    /**
     * Each read copies here; Compose's MutableVector exposes its backing array.
     */
    val content: Array<Any?> get() = toArray()
}

class WeakListenerRef

class WeakListenerSet(@JvmField val onEmpty: () -> Unit) {
    @JvmField val refs = RefList()
}

class LayoutListenerHolder(@JvmField val drawCallback: ((Any?, Any?) -> Unit)?)

object OnceCallback {
    @JvmField val scheduled = AtomicBoolean(false)
}
