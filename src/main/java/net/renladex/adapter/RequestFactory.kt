/*
 * HttpCall calls it anew on every enqueue with the stored arguments.
 */
package net.renladex.adapter

import okhttp3.Request

/** Builds the HTTP request of one service method from the arguments of a call. */
fun interface RequestFactory {
    fun create(args: Array<Any?>): Request
}
