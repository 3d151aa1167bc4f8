package app.activity

import androidx.camera.core.impl.f1_2
import androidx.camera.core.impl.i1_2

/** Kind 0: registers a back dispatcher with its activity on the main thread. Kind 2: updates a camera session and completes its completer. Kind 8: reports a session config's error to its listener. */
class TaskRunnable(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (first as BaseActivity).addObserverForBackInvoker(second as BackDispatcher)
            2 -> (second as completer.ResultCompleter).set((first as camera2.SessionControl).updateSessionConfig())
            8 -> (first as f1_2).onError(second as i1_2)
        }
    }
}
