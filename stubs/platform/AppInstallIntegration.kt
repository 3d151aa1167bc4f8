// Stands in for the session-replay SDK's app install integration.
package platform

import android.content.Context
import posthog.PostHogConfig

class AppInstallIntegration(val context: Context, val config: PostHogConfig)
