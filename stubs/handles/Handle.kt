// Stands in for a closeable handle (connection, registration).
package handles

fun interface Handle {
    fun close()
}
