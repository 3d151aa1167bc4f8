/*
 * Adapts an HTTP call into the result of a suspend function. The adapter first turns the call into
 * a ServiceCall, and the continuation is taken from the last argument. With isSuspend, the call is
 * enqueued and a cancellable continuation is resumed by the callback. Otherwise
 * CallAwait.awaitBody handles it. Non-fatal throwables are sent to the coroutine, and VM errors,
 * ThreadDeath and LinkageError are rethrown.
 */
package net.renladex.adapter

import calls.CallAwait
import coroutines.CancellableCallContinuation
import okhttp3.Call
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

class SuspendCallAdapter(
    requestFactory: RequestFactory,
    callFactory: Call.Factory,
    responseConverter: ResponseConverter,
    @JvmField val adapter: ResponseAdapter,
    @JvmField val isSuspend: Boolean
) : CallAdapter(requestFactory, callFactory, responseConverter) {

    override fun adaptCall(call: HttpCall, args: Array<Any?>): Any? {
        val serviceCall = adapter.adapt(call) as ServiceCall
        // The coroutine continuation is passed as the last argument.
        @Suppress("UNCHECKED_CAST")
        val continuation = args[args.size - 1] as Continuation<Any?>
        val fatal: Error
        try {
            try {
                if (isSuspend) {
                    // Resumes when the call completes; cancelling the coroutine cancels the call.
                    val cancellable = CancellableCallContinuation(continuation.intercepted(), 1)
                    // Cancellability is initialized before the handler is registered and before
                    // enqueue, so a cancellation during the request reaches ThrowableCallback.
                    cancellable.initCancellability()
                    cancellable.invokeOnCancellation(ThrowableCallback(serviceCall, 1))
                    serviceCall.enqueue(ResumingCallback(cancellable, 1))
                    return cancellable.getResult()
                }
                // Without isSuspend, the wait and any failure are left to awaitBody, which is
                // given the original, uninterrupted continuation.
                return CallAwait.awaitBody(serviceCall, continuation)
            } catch (e: VirtualMachineError) {
                fatal = e
            } catch (e: ThreadDeath) {
                fatal = e
            } catch (e: LinkageError) {
                fatal = e
            }
        } catch (e: Throwable) {
            // Every other throwable from either path is delivered to the continuation instead of
            // propagating from adaptCall.
            return CallAwait.failSuspended(e, continuation)
        }
        // Fatal errors are rethrown instead of being delivered to the coroutine.
        throw fatal
    }

}
