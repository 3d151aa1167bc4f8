// Stands in for Compose's text links: a URL link, a clickable one, their listener and a link's range.
package links

import android.content.Context
import android.text.style.URLSpan

open class Link

class LinkListener(val b: URLSpan, val c: Context)

class UrlLink(val url: String, private val listener: LinkListener?) : Link() {
    fun listener(): LinkListener? = listener
}

class ClickableLink(private val listener: LinkListener?) : Link() {
    fun listener(): LinkListener? = listener
}

class LinkRange(val item: Any?)
