// Stands in for the window-spy library's window callback wrapper: passes every call on to the callback it wraps.
package windowcallbacks

import android.view.Window
import com.google.firebase.messaging.t_2
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class WindowCallbackWrapper(val delegate: Window.Callback) : Window.Callback by delegate {
    val tracker = t_2(9)

    companion object {
        @JvmField val lock = Any()
        @JvmField val wrappers = WeakHashMap<Window, WeakReference<WindowCallbackWrapper>>()
    }
}
