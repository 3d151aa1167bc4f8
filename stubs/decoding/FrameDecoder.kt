// Stands in for the GIF decoder, which keeps the animation's raw bytes.
package decoding

import java.nio.ByteBuffer

class FrameDecoder(@JvmField val rawData: ByteBuffer)
