// Stands in for the crash reporter's analytics event logger.
package logging

import android.os.Bundle

interface EventLogger {
    fun logEvent(eventParams: Bundle)
}
