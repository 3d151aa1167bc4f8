package net.renladex.adapter

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Robolectric: coroutines probe android.os.Build, which only its sandbox can load.
@RunWith(RobolectricTestRunner::class)
class SuspendCallAdapterTest {
    private val server = MockWebServer()
    private val calls = mutableListOf<Call>()
    private val client = OkHttpClient()

    @After
    fun stop() = server.shutdown()

    private fun adapter(isSuspend: Boolean, request: () -> Request = { Request.Builder().url(server.url("/")).build() }) =
        SuspendCallAdapter(
            { request() }, { client.newCall(it).also(calls::add) },
            { it.string().ifEmpty { null } }, { it }, isSuspend,
        )

    private suspend fun SuspendCallAdapter.call(): Any? =
        suspendCoroutineUninterceptedOrReturn { invoke(arrayOf(it)) }

    private suspend fun failure(block: suspend () -> Any?) = runCatching { block() }.exceptionOrNull()

    @Test
    fun suspendCallGivesTheBody() = runBlocking {
        server.enqueue(MockResponse().setBody("hi"))
        server.enqueue(MockResponse().setBody("ho"))
        assertEquals("hi", adapter(true).call())
        assertEquals("ho", adapter(false).call())
    }

    @Test
    fun cancellingTheCoroutineCancelsTheCall() = runBlocking {
        server.enqueue(MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.NO_RESPONSE))
        val job = launch(start = CoroutineStart.UNDISPATCHED) { adapter(true).call() }
        job.cancelAndJoin()
        assertTrue(calls.single().isCanceled())
    }

    @Test
    fun failuresReachTheCoroutine() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse())
        assertEquals("HTTP 500 Server Error", failure { adapter(true).call() }?.message)
        assertTrue(failure { adapter(false).call() } is KotlinNullPointerException)
        assertTrue(failure { adapter(true) { throw IOException("no url") }.call() } is IOException)
    }
}
