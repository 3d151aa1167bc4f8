// Stands in for CameraX's executors.
package executor

import java.util.concurrent.Executor

object ExecutorSource {
    fun direct(): Executor = Executor { it.run() }
}
