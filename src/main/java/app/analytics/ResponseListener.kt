/*
 * Gets a measurement request's outcome; every value except the status code may be null.
 */
package app.analytics

/** Gets the result of a measurement network request. */
interface ResponseListener {
    fun onNetworkResponse(source: String?, responseCode: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?)
}
