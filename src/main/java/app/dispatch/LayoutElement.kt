/*
 * Each node joins its parent's child list when created, and reads its place order through its
 * LayoutState's measure delegate.
 */
package app.dispatch

/** A node of the layout tree: its children, its state, and the flags that ask for another pass. */
class LayoutElement(val parent: LayoutElement?) {
    val layoutState = LayoutState(this)
    val childList = ArrayList<LayoutElement>()
    var needsDraw = false
    var needsLayout = false

    init {
        parent?.childList?.add(this)
    }

    /**
     * Copies the list into a new array, so later changes to the children leave the snapshot as it
     * was.
     */
    fun children() = Children(childList.toTypedArray(), childList.size)

    fun placeOrder() = layoutState.measureDelegate.placeOrder

    fun invalidateDraw() {
        needsDraw = true
    }

    fun invalidateLayout() {
        needsLayout = true
    }

    /** Places this node in its parent's pass: it takes the parent's next place order. */
    fun place() {
        val delegate = layoutState.measureDelegate
        // The post-increment gives the first child placed 0, the next 1, and so on; a parent is
        // required, since the !! throws on a root.
        delegate.placeOrder = parent!!.layoutState.placeOrderCounter++
        delegate.isPlaced = true
    }

    class Children(val content: Array<Any?>, val size: Int)
}
