// Stands in for androidx.core's content-receiving payload builder and ViewCompat.performReceiveContent.
package viewcompat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.View

class ContentBuilder(clip: ClipData, source: Int) {
    private val builder = ContentInfo.Builder(clip, source)

    fun setLinkUri(uri: Uri?) {
        builder.setLinkUri(uri)
    }

    fun setExtras(extras: Bundle?) {
        builder.setExtras(extras)
    }

    fun build(): ContentInfo = builder.build()
}

/**
 * Calls the API 31 View method directly, without ViewCompat's fallback for older releases.
 */
object ViewContent {
    /** The part of the payload the view did not take, or null when it took all. */
    fun performReceiveContent(view: View, payload: ContentInfo): ContentInfo? = view.performReceiveContent(payload)
}
