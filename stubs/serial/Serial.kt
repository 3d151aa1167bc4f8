// Stands in for the shared-preferences list codec's object stream, which admits lists and strings only.
package serial

import java.io.InputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

class ObjectReader(stream: InputStream) : ObjectInputStream(stream) {
    override fun resolveClass(desc: ObjectStreamClass): Class<*> {
        val name = desc.name
        if (name != "java.util.ArrayList" && name != "java.util.Arrays\$ArrayList" && name != "java.lang.String"
            && name != "[Ljava.lang.String;"            && !name.startsWith("java.util.Collections\$")) {
            throw InvalidClassException("Unauthorized deserialization attempt", name)
        }
        return super.resolveClass(desc)
    }
}

interface SerialContract
