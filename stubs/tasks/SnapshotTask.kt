// Stands in for the session-replay snapshot of a window: records the snapshot's time on its integration.
package tasks

import android.view.View
import android.view.Window
import replay.ReplayIntegration

class SnapshotTask(val replay: ReplayIntegration, val view: View, val window: Window, val timestamp: Long, val kind: Int) : Runnable {
    override fun run() {
        replay.snapshots.add(timestamp)
    }
}
