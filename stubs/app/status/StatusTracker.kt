// Stands in for a permission's state: whether it is granted now.
package app.status

import android.content.Context
import android.content.pm.PackageManager

class StatusTracker(private val context: Context, private val permission: String) {
    @JvmField val state = State()

    class State {
        @JvmField var value: Any? = null
    }

    fun currentValue() = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
}
