// Stands in for the coroutines library's other dispatcher.
package zp

import kotlinx.coroutines.Dispatchers

object g_2 {
    @JvmField val b = wp.g_2(Dispatchers.Default)
}
