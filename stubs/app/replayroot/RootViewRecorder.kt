// Stands in for session replay's root view recorder: it counts the frames drawn (no capture or upload here).
package app.replayroot

import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver

class RootViewRecorder(
    @JvmField val view: View,
    @JvmField val handler: Handler,
    @JvmField val dateProvider: Any?,
    @JvmField val frameInterval: Long,
    @JvmField val callback: Any?,
) : ViewTreeObserver.OnDrawListener {
    @JvmField var frames = 0

    override fun onDraw() {
        frames++
    }
}

class RecorderHandle(@JvmField val recorder: RootViewRecorder)
