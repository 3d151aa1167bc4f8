// Stands in for the serialization library's descriptor: name, kind, type parameters and element names.
package descriptors

open class Descriptor(
    val serialName: String,
    val kind: Any,
    val typeParameters: Array<Descriptor>,
    val elementNames: List<String>,
)
