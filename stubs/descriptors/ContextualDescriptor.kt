// Stands in for the serialization library's descriptor bound to a class: named after both.
package descriptors

import kotlin.reflect.KClass

class ContextualDescriptor(val original: Descriptor, val context: KClass<*>) :
    Descriptor("${original.serialName}<${context.simpleName}>", original.kind, original.typeParameters, original.elementNames)
