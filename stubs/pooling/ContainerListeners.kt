// Stands in for the pooling container's listener holder of a view.
package pooling

import android.view.View
import java.util.WeakHashMap
import platform.PoolingListener

object ContainerListeners {
    private val holders = WeakHashMap<View, Holder>()

    class Holder {
        val listeners = ArrayList<PoolingListener>()
    }

    fun holderFor(view: View): Holder = holders.getOrPut(view) { Holder() }
}
