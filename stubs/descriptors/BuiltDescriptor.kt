// Stands in for the serialization library's built descriptor: its hash code is computed once, on first use.
package descriptors

import app.dispatch.DispatchLambda

class BuiltDescriptor(serialName: String, kind: Any, typeParameters: Array<Descriptor>, elementNames: List<String>) :
    Descriptor(serialName, kind, typeParameters, elementNames) {
    private val hash by lazy(DispatchLambda(this, 29) as () -> Int)

    override fun hashCode() = hash
}
