package app.network

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

class CallAdapterFactoryTest {
    interface Api {
        @POST("echo")
        fun echo(@Body body: Map<String, String>): Call<List<String>>
    }

    @Test
    fun jsonBodiesBothWays() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""["a","b"]"""))
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(CallAdapterFactory("application/json".toMediaType(), RetrofitComponent(Json)))
            .build().create(Api::class.java)
        assertEquals(listOf("a", "b"), api.echo(mapOf("k" to "v")).execute().body())
        val request = server.takeRequest()
        assertEquals("""{"k":"v"}""", request.body.readUtf8())
        assertEquals("application/json; charset=utf-8", request.getHeader("Content-Type"))
        server.shutdown()
    }
}
