// Stands in for the crash reporter's logger: writes to logcat under its tag.
package crashlytics

import android.util.Log

class CrashlyticsLogger(private val tag: String) {
    fun debug(text: String, throwable: Throwable?) {
        Log.d(tag, text, throwable)
    }

    companion object {
        @JvmField val DEFAULT = CrashlyticsLogger("FirebaseCrashlytics")
    }
}
