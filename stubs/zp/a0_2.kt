// Stands in for the coroutines library's Unconfined dispatcher.
package zp

import kotlinx.coroutines.Dispatchers

object a0_2 {
    @JvmField val b = wp.g_2(Dispatchers.Unconfined)
}
