// Stand-in for the measurement service's core (no measurement server here): its logger, stored state,
// feature config, link checks and the events it logged.
package app.analytics

import android.os.Bundle

class AnalyticsController(@JvmField val linkValidator: LinkValidator?) {
    /**
     * Null when linkValidator is null, since the call goes through a safe call.
     */
    @JvmField val logger: MeasurementLogger? = linkValidator?.logger()
    @JvmField val configHolder = ConfigHolder()
    @JvmField val config = Config()
    @JvmField val eventLogger = EventLogger()

    class Config {
        @JvmField val overrides = HashMap<Flags.Flag, Boolean>()

        // appId is not read; the answer comes from readFlag alone.
        fun isFeatureEnabled(appId: String?, flag: Flags.Flag): Boolean = readFlag(flag)

        // An override wins over the flag's default, even when the override is false.
        fun readFlag(flag: Flags.Flag): Boolean = overrides[flag] ?: flag.defaultValue
    }

    class EventLogger {
        @JvmField val events = ArrayList<Triple<String, String, Bundle>>()

        fun logEvent(params: Bundle, origin: String, name: String) {
            // Stored as origin, name and params, not in the parameter order.
            events.add(Triple(origin, name, params))
        }
    }

    companion object {
        @JvmStatic
        fun checkInitialized(component: Any?) {
            // checkNotNull throws IllegalStateException with this message when component is null;
            // checkActive does the same with its own message.
            checkNotNull(component) { "Component not created" }
        }

        @JvmStatic
        fun checkActive(component: Any?) {
            checkNotNull(component) { "Component not initialized" }
        }
    }
}
