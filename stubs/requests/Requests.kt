// Stands in for the font family resolver's typeface request cache.
package requests

import app.fonts.TypefaceRequest

class RequestResponse(@JvmField val value: Any?)

/** Resolves requests through [resolver]. */
class RequestHolder(private val resolver: (TypefaceRequest) -> Any?) {
    fun resolve(request: TypefaceRequest): Any = RequestResponse(resolver(request))
}
