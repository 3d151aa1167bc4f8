// Stands in for the serialization library's polymorphic serializer: its base class.
package serializers

import kotlin.reflect.KClass

class OpenSerializer(val baseClass: KClass<*>)
