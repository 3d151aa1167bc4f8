// Stands in for the coroutines library's job handle: cancels the job it wraps.
package coroutines

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

class CancellableJob(val job: Job) : Cancellable {
    fun cancel(cause: CancellationException?) = job.cancel(cause)
}
