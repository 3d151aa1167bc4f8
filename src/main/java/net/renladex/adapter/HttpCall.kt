/*
 * Each enqueue creates a fresh OkHttp call from the request factory and hands the callback either
 * the converted body or an exception; cancel may come before or after enqueue.
 */
package net.renladex.adapter

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/** Runs one request on the call factory and converts the body of a successful response. */
class HttpCall(
    private val requestFactory: RequestFactory,
    private val args: Array<Any?>,
    private val callFactory: Call.Factory,
    private val responseConverter: ResponseConverter,
) : ServiceCall {
    @Volatile
    private var canceled = false

    /**
     * Volatile so a cancel on another thread sees the call stored by enqueue.
     */
    @Volatile
    private var rawCall: Call? = null

    override fun enqueue(callback: ResumingCallback) {
        val call = callFactory.newCall(requestFactory.create(args))
        rawCall = call
        // Covers a cancel that ran before rawCall was set: since the flag is read after storing,
        // either cancel sees rawCall or this check sees the flag.
        if (canceled) call.cancel()
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback.onFailure(e)

            override fun onResponse(call: Call, response: Response) {
                // use closes the response before the callback runs; a non-2xx code becomes an
                // IOException such as "HTTP 404 Not Found", and runCatching turns a converter
                // exception into a failure.
                val result = response.use {
                    if (it.isSuccessful) runCatching { responseConverter.convert(it.body!!) }
                    else Result.failure(IOException("HTTP ${it.code} ${it.message}"))
                }
                result.fold(callback::onResponse, callback::onFailure)
            }
        })
    }

    override fun cancel() {
        canceled = true
        rawCall?.cancel()
    }
}
