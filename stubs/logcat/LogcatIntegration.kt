// Stands in for the session-replay SDK's logcat integration.
package logcat

import posthog.PostHogConfig

class LogcatIntegration(val config: PostHogConfig)
