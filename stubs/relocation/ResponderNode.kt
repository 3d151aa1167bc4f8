// Stands in for Compose's bring-into-view responder node: its responder and the rect of a child within it.
package relocation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

class ResponderNode(val responder: Any?) {
    companion object {
        /** The rect given, or else none. */
        @JvmStatic
        fun localRectOf(node: ResponderNode, coordinates: LayoutCoordinates, rect: () -> Rect?): Rect? = rect()
    }
}
