// Stands in for a library's context helper: holds the application context.
package platform

import android.content.Context

class ContextUtils(val context: Context) {
    companion object {
        @JvmStatic fun obtain(context: Context) = ContextUtils(context.applicationContext)
    }
}
