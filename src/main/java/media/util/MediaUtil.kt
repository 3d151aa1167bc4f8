/*
 * Declares three plain holders with no behaviour of their own: a query-and-close contract for
 * content providers, a value tagged with an int kind, and a toolbar host whose nested Decor wraps
 * the Toolbar.
 */
package media.util

import android.database.Cursor
import android.net.Uri
import android.view.Window
import android.widget.Toolbar

/** Queries a content provider and releases it. */
interface ContentQueryWrapper {
    fun query(uri: Uri, projection: Array<out String>?, selectionArgs: Array<out String>?): Cursor?
    fun close()
}

/** A value tagged with the kind of its role. */
class TaggedValue(@JvmField val value: Any?, @JvmField val kind: Int)

/** An action bar built on a toolbar: the toolbar and the window callback that gets menu events. */
class ToolbarMenuHost(@JvmField val decorToolbar: Decor, @JvmField val windowCallback: Window.Callback) {
    class Decor(@JvmField val toolbar: Toolbar)
}
