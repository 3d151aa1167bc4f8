// Stands in for the image loader's mapNotNull of sizes: kind 4 maps layout constraints, kind 3 draw sizes, to the size to load at.
package s5

import android.util.Size
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

class b0_2(val upstream: Flow<*>, val kind: Int) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect { value -> toSize(value)?.let { collector.emit(it) } }
    }

    private fun toSize(value: Any?): Size? {
        if (kind == 4) {
            val constraints = (value as c4.a_2).value
            if (constraints == c4.a_2.pack(0, 0, 0, 0)) return null
            return Size(c4.a_2.h(constraints), c4.a_2.g(constraints))
        }
        val size = (value as q2.f_2?)?.packedValue ?: return null
        if (size == 9205357640488583168L) return Size(Int.MAX_VALUE, Int.MAX_VALUE)
        if (q2.f_2.e(size)) return null
        return Size(q2.f_2.d(size).roundToInt(), q2.f_2.b(size).roundToInt())
    }
}
