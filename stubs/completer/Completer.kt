// Stands in for the concurrent-futures completer: the resolver that is handed one, and the completer itself.
package completer

import future.ListenableResult

interface CompleterResolver {
    fun attachCompleter(completer: ResultCompleter): Any?
}

class ResultCompleter(val future: ListenableResult) {
    fun set(value: Any?): Boolean = future.complete(value, null)

    fun setException(error: Throwable): Boolean = future.complete(null, error)
}
