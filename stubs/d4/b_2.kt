// Stands in for Compose's font scale converter: hands on to the platform's non-linear font scaling tables.
package d4

import android.content.res.FontScaleConverter
import android.content.res.FontScaleConverterFactory

class b_2(private val converter: FontScaleConverter) {
    fun a(dp: Float): Float = converter.convertDpToSp(dp)

    fun b(sp: Float): Float = converter.convertSpToDp(sp)

    companion object {
        @JvmStatic
        fun a(scale: Float): b_2? = FontScaleConverterFactory.forScale(scale)?.let(::b_2)
    }
}
