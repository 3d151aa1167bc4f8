// Stands in for the image loader's recyclable buffered stream, which can be reset to its mark.
package streams

import buffers.BytePool
import java.io.BufferedInputStream
import java.io.InputStream

class MarkableStream(stream: InputStream, @JvmField val pool: BytePool) : BufferedInputStream(stream) {
    /** The buffer is an ordinary array here, so nothing goes back to the pool. */
    fun release() {}
}
