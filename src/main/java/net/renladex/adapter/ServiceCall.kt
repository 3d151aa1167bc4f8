/*
 * Implemented by HttpCall: enqueue starts the request, and cancel may come before or after.
 */
package net.renladex.adapter

interface ServiceCall {
    fun enqueue(callback: ResumingCallback)

    fun cancel()
}
