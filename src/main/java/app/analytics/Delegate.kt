/*
 * Takes a measurement request's outcome; everything but the status code may be null.
 */
package app.analytics

/** Handles a measurement network response that the listener passes on. */
interface Delegate {
    fun handleResponse(source: String?, responseCode: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?)
}
