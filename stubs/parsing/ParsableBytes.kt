// Stands in for the media player's byte reader with a position.
package parsing

class ParsableBytes(size: Int) {
    @JvmField val data = ByteArray(size)
    @JvmField var position = 0

    /**
     * Unchecked; the player's version rejects positions outside its limit.
     */
    fun setPosition(position: Int) {
        this.position = position
    }

    fun skipBytes(count: Int) {
        position += count
    }

    private fun next(): Int = data[position++].toInt() and 0xFF

    fun readUnsignedInt24(): Int = (next() shl 16) or (next() shl 8) or next()

    /** Four bytes of seven bits each. */
    fun readSynchSafeInt(): Int = (next() shl 21) or (next() shl 14) or (next() shl 7) or next()
}
