// Stands in for the session-replay SDK's replay integration.
package replay

import android.content.Context
import android.util.DisplayMetrics
import core.ReplaySession
import java.util.concurrent.Executors
import posthog.PostHogConfig
import support.MainHandler

class ReplayIntegration(val context: Context, @JvmField val config: PostHogConfig, val handler: MainHandler) {
    @JvmField
    var session: ReplaySession? = null

    val executor = lazy { Executors.newSingleThreadScheduledExecutor() }
    val snapshots = ArrayList<Long>()

    fun displayMetrics(): DisplayMetrics = context.resources.displayMetrics
}
