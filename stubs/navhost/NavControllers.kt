// Stands in for the navigation controller's saved state.
package navhost

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import navigation.NavBackStackEntryState

class NavControllers(@JvmField val context: Context) {
    @JvmField var navigatorState: Bundle? = null
    @JvmField var backStack: Array<Parcelable>? = null
    @JvmField val backStackIds = LinkedHashMap<Int, String?>()
    @JvmField val backStackStates = LinkedHashMap<String, ArrayDeque<NavBackStackEntryState>>()
    @JvmField var deepLinkHandled = false

    companion object {
        @JvmStatic
        fun create(context: Context) = NavControllers(context)
    }
}
