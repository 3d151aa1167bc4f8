// Stands in for the session-replay SDK's Android context holder.
package platform

import android.content.Context
import posthog.PostHogConfig

class AndroidContext(val context: Context, val config: PostHogConfig)
