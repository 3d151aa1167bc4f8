// Stands in for the coroutines library's IO dispatcher.
package zp

import kotlinx.coroutines.Dispatchers

object w_2 {
    @JvmField val b = wp.g_2(Dispatchers.IO)
}
