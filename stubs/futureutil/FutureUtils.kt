// Stands in for CameraX's future utilities.
package futureutil

import completer.ResultCompleter
import future.ListenableResult
import java.util.concurrent.Executor

object FutureUtils {
    fun immediate(value: Any?): ListenableResult = ListenableResult().apply { complete(value, null) }

    /** Completes the completer with the source's outcome once the source is done. */
    fun propagate(cancelSource: Boolean, source: ListenableResult, completer: ResultCompleter, executor: Executor) {
        // Ignores cancelSource, which in CameraX passes cancellation to the source.
        source.addListener({
            val error = source.error
            if (error != null) completer.setException(error) else completer.set(source.value)
        }, executor)
    }
}
