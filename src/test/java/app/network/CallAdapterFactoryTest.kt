/*
 * Checks that a converter factory built from a JSON instance and a media type works both ways
 * through Retrofit. It encodes the request map as JSON, and it decodes the mock server's queued
 * JSON array into a list. The request the server recorded is then checked for its body and its
 * Content-Type header.
 */
package app.network

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.*
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.http.*

class CallAdapterFactoryTest {
    interface Api {
        @POST("echo")
        fun echo(@Body body: Map<String, String>): retrofit2.Call<List<String>>
    }

    @Test
    fun jsonBodiesBothWays() {
        val server = MockWebServer().apply { enqueue(MockResponse().setBody("""["a","b"]""")) }
        val api = retrofit2.Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(CallAdapterFactory("application/json".toMediaType(), RetrofitComponent(Json)))
            .build().create(Api::class.java)
        assertEquals(listOf("a", "b"), api.echo(mapOf("k" to "v")).execute().body())
        // takeRequest returns the request the echo call sent, so this read is valid only after
        // execute() has completed.
        val request = server.takeRequest()
        assertEquals("""{"k":"v"} application/json; charset=utf-8""", "${request.body.readUtf8()} ${request.getHeader("Content-Type")}")
    }
}
