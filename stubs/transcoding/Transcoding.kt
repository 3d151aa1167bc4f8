// Stands in for the image loader's transcoder and byte-array resource.
package transcoding

import loading.LoadOptions
import resources.HeldResource

interface Transcoder {
    fun transcode(resource: HeldResource, options: LoadOptions): HeldResource
}

class ByteArrayResource(private val bytes: ByteArray) : HeldResource {
    override fun get(): Any = bytes
}
