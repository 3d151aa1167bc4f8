// Stands in for CameraX's callback-to-future completer and the resolver that attaches it.
package completion

open class Completer

interface CompleterResolver {
    fun setFuture(completer: Completer): Any
}
