/*
 * A new HttpCall is made on every invoke, so each invocation has its own cancel state while the
 * three factories are shared; the raw args also reach adaptCall.
 */
package net.renladex.adapter

import okhttp3.Call

/** One service method: each invocation's arguments become an HttpCall, which adaptCall turns into the result. */
abstract class CallAdapter(
    @JvmField val requestFactory: RequestFactory,
    @JvmField val callFactory: Call.Factory,
    @JvmField val responseConverter: ResponseConverter,
) {
    fun invoke(args: Array<Any?>): Any? =
        adaptCall(HttpCall(requestFactory, args, callFactory, responseConverter), args)

    abstract fun adaptCall(call: HttpCall, args: Array<Any?>): Any?
}
