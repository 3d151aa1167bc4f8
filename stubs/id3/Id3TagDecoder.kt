// Stands in for the media player's ID3v2 tag decoder: it splits a tag into the frames the filter accepts.
package id3

import framing.FrameFilter
import metadata.MetadataEntries
import parsing.ParsableBytes

class Id3TagDecoder(private val filter: FrameFilter) {
    fun decode(data: ByteArray, size: Int): MetadataEntries? {
        val bytes = ParsableBytes(size)
        System.arraycopy(data, 0, bytes.data, 0, size)
        if (bytes.readUnsignedInt24() != 4801587) return null
        val major = bytes.data[3].toInt()
        bytes.skipBytes(3)
        val end = 10 + bytes.readSynchSafeInt()
        val frames = LinkedHashMap<String, ByteArray>()
        // Header flags are ignored here and every frame gets a 4-character id and a 10-byte
        // header, so version 2.2, extended-header and unsynchronised tags are not split as the
        // media player's decoder splits them.
        while (bytes.position + 10 <= end) {
            val id = String(bytes.data, bytes.position, 4, Charsets.ISO_8859_1)
            bytes.skipBytes(4)
            // Frame sizes are synch-safe from version 2.4 on, plain 32-bit before.
            val frameSize = if (major >= 4) bytes.readSynchSafeInt()
            else (bytes.readUnsignedInt24() shl 8) or (bytes.data[bytes.position++].toInt() and 0xFF)
            bytes.skipBytes(2)
            if (id[0] == '\u0000' || bytes.position + frameSize > end) break
            if (filter.accept(id)) frames[id] = bytes.data.copyOfRange(bytes.position, bytes.position + frameSize)
            bytes.skipBytes(frameSize)
        }
        return MetadataEntries(frames)
    }
}
