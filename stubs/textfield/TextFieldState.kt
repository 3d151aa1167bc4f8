// Stand-in for a text field's focus state and its cursor blink effect.
package textfield

import functions.Callback2
import text.CursorBlink

class FieldState(@JvmField var focused: Boolean) {
    fun hasFocus() = focused
}

class BlinkTask(val blink: CursorBlink, val completion: Any?) : Callback2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        blink.restart()
        return null
    }
}
