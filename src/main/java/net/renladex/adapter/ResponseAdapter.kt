/*
 * As a fun interface, a Kotlin lambda over the call can implement it.
 */
package net.renladex.adapter

/** Adapts a call to the form the service method hands out. */
fun interface ResponseAdapter {
    fun adapt(call: HttpCall): Any?
}
