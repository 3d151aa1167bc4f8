// Stands in for Compose's text field cursor node: the cursor's animated alpha.
package textinput

class CursorModifier(val cursorAlpha: Alpha) {
    class Alpha(var value: Float) {
        fun floatValue(): Float = value
    }
}
