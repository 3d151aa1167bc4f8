// Stands in for the session-replay SDK's Android logger: writes to logcat when the config's debug flag is on.
package platform

import android.util.Log
import core.ReplayLogger
import posthog.PostHogConfig

class AndroidLogger(private val config: PostHogConfig) : ReplayLogger {
    override fun log(message: String) {
        if (config.debug) Log.println(Log.INFO, "PostHog", message)
    }
}
