// Stands in for the session-replay SDK's configuration.
package posthog

import core.ReplayConfig

class PostHogConfig(val apiKey: String) : ReplayConfig() {
    var debug = false
    var context: Any? = null
    var legacyStoragePath: String? = null
    var storagePath: String? = null
    var replayStoragePath: String? = null
    var preferences: Any? = null
    var networkStatus: Any? = null
    var sdkName = "posthog-java"
    var sdkVersion = ""
    var captureDeepLinks = true
    var captureScreenViews = true
    var captureApplicationLifecycleEvents = true
    var sessionReplay = false
    val integrations = ArrayList<Any>()

    fun addIntegration(integration: Any) {
        integrations.add(integration)
    }
}
