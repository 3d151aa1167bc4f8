// Stands in for the session-replay SDK's replay integration.
package replay

import android.content.Context
import posthog.PostHogConfig
import support.MainHandler

class ReplayIntegration(val context: Context, val config: PostHogConfig, val handler: MainHandler)
