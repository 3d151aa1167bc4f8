// Stands in for Compose's popup layout: its parent's coordinates and its content size.
package popup

import app.dispatch.Coordinator

class PopupWindowLayout(var parentCoordinates: Coordinator?, var popupContentSize: Any?) {
    companion object {
        @JvmStatic fun parentCoordinatesOf(layout: PopupWindowLayout) = layout.parentCoordinates
    }
}
