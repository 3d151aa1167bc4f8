// Stands in for the media player's codec selection: a codec's mime type and format support.
package codec

import media.StreamFormat

class CodecInfo(val mimeType: String, private val supported: Set<String?>) {
    fun isFormatSupported(format: StreamFormat, secure: Boolean): Boolean = format.sampleMimeType in supported
}

object CodecUtil {
    /** Dolby Vision streams may also decode as their base layer's codec. */
    fun alternativeMimeType(format: StreamFormat): String? = format.alternativeMimeType
}

interface ScoreProvider {
    fun getScore(value: Any?): Int
}
