// Stands in for CameraX's callback-to-future completer and the resolver that attaches it.
package completion

class Completer

interface CompleterResolver {
    fun setFuture(f: Completer): Any
}
