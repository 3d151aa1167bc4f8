// Stands in for the image loader's byte-buffer helper.
package bytes

import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer

object ByteBufferFiles {
    /** Writes the whole buffer to [file], from position 0. */
    @JvmStatic
    fun writeToFile(buffer: ByteBuffer, file: File) {
        buffer.position(0)
        RandomAccessFile(file, "rw").use { raf ->
            raf.channel.write(buffer)
            raf.channel.force(false)
        }
    }
}
