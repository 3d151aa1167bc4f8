// Stands in for the media extractor's input over in-memory bytes, with a peek position.
package extractor

import java.io.EOFException

open class PeekableInput(@JvmField val data: ByteArray) {
    @JvmField var peekPosition = 0

    fun peekFully(target: ByteArray, offset: Int, length: Int) {
        if (peekPosition + length > data.size) throw EOFException()
        System.arraycopy(data, peekPosition, target, offset, length)
        peekPosition += length
    }

    fun advancePeekPosition(length: Int) {
        if (peekPosition + length > data.size) throw EOFException()
        peekPosition += length
    }

    fun resetPeekPosition() {
        peekPosition = 0
    }
}
