// Stands in for a worker's settable result future.
package futures

import java.util.concurrent.CompletableFuture

class FutureHolder {
    @JvmField val future = Settable()

    class Settable : CompletableFuture<Any?>() {
        fun setException(t: Throwable) = completeExceptionally(t)
    }
}
