// Stands in for the image loader's media retriever initializer.
package video

import android.media.MediaMetadataRetriever

interface RetrieverInitializer {
    fun initialize(retriever: MediaMetadataRetriever, data: Any)
}
