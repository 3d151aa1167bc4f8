// Stands in for Compose's Android keyboard controller: shows the soft keyboard for a view.
package platform

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class PlatformKeyboardController(private val view: View) : KeyboardController {
    fun show() {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
    }
}
