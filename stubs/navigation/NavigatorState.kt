// Stands in for the navigation library's navigator state: records each push with the entries it restores.
package navigation

import android.os.Bundle

class NavigatorState {
    val pushes = ArrayList<List<Any?>>()

    fun push(destination: Any?, args: Bundle?, entry: BackStackEntry, restored: List<Any?>) {
        pushes.add(ArrayList(restored))
    }
}
