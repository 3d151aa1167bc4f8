// Stands in for CameraX's Camera2 pipeline steps (no camera here): 3A waits, session control and zero-shutter-lag.
package camera2

import completer.ResultCompleter
import java.util.concurrent.Executor

class PreCaptureTask

class ExposureTask {
    companion object {
        @JvmField val TIMEOUT = 1_000_000_000L
    }
}

class ResultCheck(val kind: Int)

class ResultWaiter(val timeoutNanos: Long, val check: ResultCheck) {
    var completer: ResultCompleter? = null
}

class SessionControl(val executor: Executor, var sessionConfig: Any?) {
    fun updateSessionConfig(): Any? = sessionConfig
}

class ZslControl(val imageRingBuffer: Any?)
