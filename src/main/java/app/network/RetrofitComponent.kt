/*
 * Shares one string format between the body adapters.
 */
package app.network

import kotlinx.serialization.StringFormat
import kotlinx.serialization.modules.SerializersModule

/** The string format that request and response bodies are written and read in. */
class RetrofitComponent(@JvmField val format: StringFormat) {
    @JvmField
    val serializersModule: SerializersModule = format.serializersModule
}
