// Stands in for Compose's font families, typeface requests and results, and the request cache.
package app.fonts

import android.graphics.Typeface
import app.typefaces.TypefaceFactory

open class FontFamily
object DefaultFontFamily : FontFamily()
class GenericFontFamily(@JvmField val name: String) : FontFamily()

data class FontWeight(val weight: Int)

/** fontStyle 1 is italic. */
data class TypefaceRequest(val fontFamily: FontFamily?, val fontWeight: FontWeight, val fontStyle: Int, val synthesis: Int, val cacheKey: Any?)

interface TypefaceResult

class ImmutableTypefaceResult(@JvmField val value: Typeface, @JvmField val cacheable: Boolean) : TypefaceResult

class TypefaceRequestCache {
    @JvmField val lock = Any()
    @JvmField val results = HashMap<TypefaceRequest, TypefaceResult>()
}

class FontFamilyResolver(@JvmField val platformResolver: Platform) {
    class Platform(@JvmField val factory: TypefaceFactory)
}
