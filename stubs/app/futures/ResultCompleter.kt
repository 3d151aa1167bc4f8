// Stands in for the concurrent-futures completer: it completes its future once, then lets it go.
package app.futures

import java.util.concurrent.CompletableFuture

class ResultCompleter(@JvmField var future: Safe?) {
    @JvmField var attempted = false
    @JvmField var tag: Any? = null
    @JvmField var cancellation: Any? = null

    class Safe(@JvmField val delegate: CompletableFuture<Any?>)

    fun set(value: Any?): Boolean = finish { it.complete(value) }

    fun setException(t: Throwable): Boolean = finish { it.completeExceptionally(t) }

    private fun finish(action: (CompletableFuture<Any?>) -> Boolean): Boolean {
        attempted = true
        val done = future?.let { action(it.delegate) } == true
        if (done) {
            tag = null
            future = null
            cancellation = null
        }
        return done
    }
}
