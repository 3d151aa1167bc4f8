// Stands in for Compose's popup layout: a view shown in its own window.
package popup

import android.content.Context
import android.view.View
import android.view.WindowManager
import units.Direction

class PopupView(context: Context) : View(context) {
    val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val windowParams = WindowManager.LayoutParams()
    var onDismiss: (() -> Any?)? = null
    var options: PopupOptions? = null
    var testTag: String? = null
    var direction: Direction? = null

    /**
     * Only stores these; Compose's popup layout also applies them to its window.
     */
    fun update(onDismiss: () -> Any?, options: PopupOptions, testTag: String, direction: Direction) {
        this.onDismiss = onDismiss
        this.options = options
        this.testTag = testTag
        this.direction = direction
    }
}
