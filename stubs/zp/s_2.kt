// Stands in for the coroutines library's Main dispatcher: posts to the main looper.
package zp

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

object s_2 {
    @JvmField val b = wp.g_2(Executor { Handler(Looper.getMainLooper()).post(it) }.asCoroutineDispatcher())
}
