/*
 * Decodes an HTTP response body with the shared format.
 */
package app.network

import kotlinx.serialization.KSerializer
import okhttp3.ResponseBody
import retrofit2.Converter

class ResponseBodyAdapter(
    private val bodyType: KSerializer<Any?>,
    private val owner: RetrofitComponent,
) : Converter<ResponseBody, Any?> {
    override fun convert(value: ResponseBody): Any? =
        owner.format.decodeFromString(bodyType, value.string())
}
