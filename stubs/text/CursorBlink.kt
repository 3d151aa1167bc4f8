// Stand-in for a text field's cursor blink state: whether the caret shows; restart() shows it again.
package text

class CursorBlink {
    @JvmField var visible = false

    fun restart() {
        visible = true
    }
}
