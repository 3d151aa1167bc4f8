// Stands in for Compose's shader brush cache: makes the shader for the size it is drawn at.
package brush

import geometry.PackedSize

class SizedShaderCache(val size: y1.q3_2<PackedSize>, val factory: Factory) {
    fun interface Factory {
        fun create(size: Long): Any?
    }
}
