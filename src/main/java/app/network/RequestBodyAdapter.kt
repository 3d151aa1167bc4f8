/*
 * Turns a request object into an HTTP body by encoding it with the shared format.
 */
package app.network

import kotlinx.serialization.KSerializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

class RequestBodyAdapter(
    private val contentType: MediaType,
    private val bodyType: KSerializer<Any?>,
    private val owner: RetrofitComponent,
) : Converter<Any?, RequestBody> {
    /**
     * Encodes the value to a string first, then wraps it with the fixed content type.
     */
    override fun convert(value: Any?): RequestBody =
        owner.format.encodeToString(bodyType, value).toRequestBody(contentType)
}
