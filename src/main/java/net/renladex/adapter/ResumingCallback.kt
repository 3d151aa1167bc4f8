/*
 * Turns an HttpCall outcome into resuming one suspended coroutine, with a value or an exception.
 */
package net.renladex.adapter

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes the suspended caller with the call's result; mode 0 refuses a null body. */
class ResumingCallback(
    @JvmField val continuation: Continuation<Any?>,
    @JvmField val mode: Int,
) {
    fun onResponse(body: Any?) {
        // Only mode 0 rejects null: there a null body fails with KotlinNullPointerException, while
        // any other mode resumes with null.
        if (body == null && mode == 0) {
            onFailure(KotlinNullPointerException("Response body was null"))
        } else {
            continuation.resume(body)
        }
    }

    fun onFailure(error: Throwable) = continuation.resumeWithException(error)
}
