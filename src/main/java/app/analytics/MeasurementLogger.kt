/*
 * Writes measurement messages to logcat under the tag "FA", with one Channel each for info,
 * warning and error priority.
 */
package app.analytics

import android.util.Log

/** The measurement logger, one channel a level. */
class MeasurementLogger {
    @JvmField val infoLog = Channel(Log.INFO)
    @JvmField val warningLog = Channel(Log.WARN)
    @JvmField val errorLog = Channel(Log.ERROR)

    class Channel(private val priority: Int) {
        fun log(message: String) = logArgs(message)

        fun logOne(message: String, a: Any?) = logArgs(message, a)

        fun logTwo(message: String, a: Any?, b: Any?) = logArgs(message, a, b)

        fun logThree(message: String, a: Any?, b: Any?, c: Any?) = logArgs(message, a, b, c)

        private fun logArgs(message: String, vararg args: Any?) {
            // With no arguments the message goes out as it is; otherwise the arguments follow a
            // colon, comma-joined, so logTwo("Sent", 3, null) prints "Sent: 3, null".
            Log.println(priority, "FA", if (args.isEmpty()) message else message + ": " + args.joinToString())
        }
    }
}
