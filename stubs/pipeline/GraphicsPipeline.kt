// Stands in for an image pipeline job that can be cancelled.
package pipeline

import java.util.concurrent.CancellationException

fun interface GraphicsPipeline {
    fun cancel(cause: CancellationException?)
}
