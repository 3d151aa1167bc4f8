/*
 * Records each request in arrival order; nothing here clears the list.
 */
package app.graphics.compat

import androidx.compose.ui.geometry.Rect

/** A node that asks its parents to bring it into view; the requests it made, a null one meaning the whole node. */
class BringIntoViewTarget {
    val requests = ArrayList<Rect?>()
}
