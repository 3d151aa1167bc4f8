/*
 * Runs SuspendCallAdapter in both modes against a local MockWebServer and checks that bodies, HTTP
 * errors, thrown request errors and cancellation reach the calling coroutine. Responses are queued
 * in the order the calls consume them, and each OkHttp Call made is recorded.
 */
package net.renladex.adapter

import kotlinx.coroutines.*
import okhttp3.*
import okhttp3.mockwebserver.*
import org.junit.Assert.*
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

    /**
     * The continuation is the adapter's only argument; what invoke returns goes to
     * suspendCoroutineUninterceptedOrReturn, which suspends only on COROUTINE_SUSPENDED. Empty
     * bodies convert to null.
     */
    private suspend fun call(isSuspend: Boolean, request: () -> Request = { Request.Builder().url(server.url("/")).build() }) =
        SuspendCallAdapter({ request() }, { OkHttpClient().newCall(it).also(calls::add) }, { it.string().ifEmpty { null } }, { it }, isSuspend)
            .let { adapter -> suspendCoroutineUninterceptedOrReturn<Any?> { adapter.invoke(arrayOf(it)) } }

    /**
     * The block's exception, or null when it completes.
     */
    private fun failure(block: suspend () -> Any?) = runBlocking { runCatching { block() }.exceptionOrNull() }

    @Test
    fun suspendCallGivesTheBody() = runBlocking {
        server.enqueue(MockResponse().setBody("hi"))
        server.enqueue(MockResponse().setBody("ho"))
        assertEquals(listOf("hi", "ho"), listOf(call(true), call(false)))
    }

    @Test
    fun cancellingTheCoroutineCancelsTheCall() = runBlocking {
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
        // UNDISPATCHED runs up to the first suspension, so the unanswered Call exists before
        // cancelAndJoin.
        launch(start = CoroutineStart.UNDISPATCHED) { call(true) }.cancelAndJoin()
        assertTrue(calls.single().isCanceled())
        server.shutdown()
    }

    @Test
    fun failuresReachTheCoroutine() {
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse())
        assertEquals("HTTP 500 Server Error", failure { call(true) }?.message)
        // The empty response converts to null, which this mode must reject.
        assertTrue(failure { call(false) } is KotlinNullPointerException)
        assertTrue(failure { call(true) { throw IOException() } } is IOException)
    }
}
