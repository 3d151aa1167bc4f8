/*
 * Supplies Retrofit with body converters for every declared type, building each one from the
 * serializer that k_2.Z returns for that type in owner's serializersModule.
 */
package app.network

import kotlin.jvm.internal.k_2
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class CallAdapterFactory(
    private val mediaType: MediaType,
    private val owner: RetrofitComponent,
) : Converter.Factory() {
    /**
     * Annotations are ignored and a converter is always returned, so this factory never declines a
     * type and later factories are not asked.
     */
    public override fun requestBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> {
        return RequestBodyAdapter(
            contentType = mediaType,
            bodyType = k_2.Z(owner.serializersModule, type),
            owner = owner,
        )
    }

    public override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        // Response bodies get no content type, but their declared type goes through the same k_2.Z
        // call with owner.serializersModule as requests.
        return ResponseBodyAdapter(
            bodyType = k_2.Z(owner.serializersModule, type),
            owner = owner,
        )
    }
}
