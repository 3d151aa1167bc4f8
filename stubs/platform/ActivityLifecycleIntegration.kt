// Stands in for the session-replay SDK's activity lifecycle integration.
package platform

import android.app.Application
import posthog.PostHogConfig

class ActivityLifecycleIntegration(val context: Application, val config: PostHogConfig)
