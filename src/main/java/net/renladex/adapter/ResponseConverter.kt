/*
 * HttpCall calls it only for 2xx responses; anything it throws becomes a failure.
 */
package net.renladex.adapter

import okhttp3.ResponseBody

/** Turns a successful response's body into the service method's result. */
fun interface ResponseConverter {
    fun convert(body: ResponseBody): Any?
}
