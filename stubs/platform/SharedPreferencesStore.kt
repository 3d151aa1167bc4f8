// Stands in for the session-replay SDK's preferences: the app's shared preferences file of the SDK.
package platform

import android.content.Context
import posthog.PostHogConfig

class SharedPreferencesStore(context: Context, val config: PostHogConfig) {
    val preferences = context.getSharedPreferences("posthog-android-${config.apiKey}", Context.MODE_PRIVATE)
}
