/*
 * Builds objects tied to one activity on demand, chosen by kind. Kind 0 gives a
 * SavedStateViewModelFactory seeded with the intent's extras or null, 1 calls reportFullyDrawn, 2
 * gives a DrawnReporter wrapping a kind-1 provider, and any other kind gives a BackDispatcher.
 */
package app.activity

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateViewModelFactory

class LazyProvider(val activity: BaseActivity, val kind: Int) : (() -> Any?) {

    override fun invoke(): Any {
        when (kind) {
            0 -> return SavedStateViewModelFactory(activity.application, activity, if (activity.intent != null) activity.intent.extras else null)
            1 -> {
                activity.reportFullyDrawn()
                return Unit
            }

            2 -> return DrawnReporter(activity.reportFullyDrawnExecutor, LazyProvider(activity, 1))
            else -> {
                val dispatcher = BackDispatcher(ActivityTask(activity, 1))
                // From API 33 the dispatcher is attached through addObserverForBackInvoker on the
                // main thread, or posted there when called from another thread. Earlier versions
                // just return it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val isMainThread = Looper.myLooper() == Looper.getMainLooper()
                    if (isMainThread) {
                        activity.addObserverForBackInvoker(dispatcher)
                    } else {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post(TaskRunnable(0, activity, dispatcher))
                    }
                }
                return dispatcher
            }
        }
    }
}
