// Stands in for the session-replay SDK's main-thread handler holder.
package support

import android.os.Handler
import android.os.Looper
import handlers.HandlerConfig

class MainHandler(val config: HandlerConfig?) {
    val handler = Handler(Looper.getMainLooper())
}
