/*
 * Casts first and second by kind and makes one call. Kind 2 sets the completer to
 * updateSessionConfig's result, and any kind not listed does nothing.
 */
package app.activity

import androidx.camera.core.impl.SessionConfig
/** Kind 0: registers a back dispatcher with its activity on the main thread. Kind 2: updates a camera session and completes its completer. Kind 8: reports a session config's error to its listener. */
class TaskRunnable(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (first as BaseActivity).addObserverForBackInvoker(second as BackDispatcher)
            2 -> (second as completer.ResultCompleter).set((first as camera2.SessionControl).updateSessionConfig())
            8 -> (first as SessionConfig.ErrorListener).onError(second as SessionConfig)
        }
    }
}
