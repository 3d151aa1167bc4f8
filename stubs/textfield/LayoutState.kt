// Stands in for Compose's text layout state and its layout result's cursor rectangles.
package textfield

import geometry.Bounds
import state.StateHolder

class LayoutState(private val layout: StateHolder<LayoutResult>?) {
    fun layoutResult(): StateHolder<LayoutResult>? = layout
}

class LayoutResult(private val cursorRects: List<Bounds>) {
    fun cursorRect(offset: Int): Bounds = cursorRects[offset]
}
