// Stand-in for a text field's cursor drawing (no renderer here): whether the caret shows in this frame.
package callbacks

import functions.Callback1
import text.CursorBlink

class DrawCallback(val blink: CursorBlink, val offsetMap: Any?, val value: Any?, val state: Any?, val fill: Any?, val kind: Int) : Callback1 {
    override fun invoke(p1: Any?): Any? = blink.visible
}
