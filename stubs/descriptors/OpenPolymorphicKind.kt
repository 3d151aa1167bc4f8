// Stands in for the serialization library's open polymorphic kind.
package descriptors

object OpenPolymorphicKind
