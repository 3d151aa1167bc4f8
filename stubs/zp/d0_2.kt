// Stands in for the coroutines library's Default dispatcher.
package zp

import kotlinx.coroutines.Dispatchers

object d0_2 {
    @JvmField val b = wp.g_2(Dispatchers.Default)
}
