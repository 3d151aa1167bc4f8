// Stands in for session replay's per-window capture callback (type only).
package app.callbacks

import android.view.View
import android.view.Window
import app.replay.ReplayRecorder

class ReplayCallback(@JvmField val recorder: ReplayRecorder, @JvmField val view: View, @JvmField val window: Window, @JvmField val kind: Int)
