// Stands in for the futures helper that makes an already completed future.
package futures

import pending.PendingFuture

interface FutureHost

object CompletedFutures {
    @JvmStatic
    fun of(value: Any?): PendingFuture = PendingFuture().apply { complete(value) }
}
