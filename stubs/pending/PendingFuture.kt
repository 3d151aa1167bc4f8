// Stands in for a listenable future of camera control calls.
package pending

import java.util.concurrent.CompletableFuture

open class PendingFuture : CompletableFuture<Any?>()
