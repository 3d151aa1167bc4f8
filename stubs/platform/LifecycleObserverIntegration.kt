// Stands in for the session-replay SDK's process lifecycle integration.
package platform

import android.content.Context
import posthog.PostHogConfig
import support.MainHandler

class LifecycleObserverIntegration(val context: Context, val config: PostHogConfig, val handler: MainHandler)
