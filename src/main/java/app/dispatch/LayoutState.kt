/*
 * Keeps one node's place-order counter, its measure delegate and the owner it reports to, which is
 * null until one is attached.
 */
package app.dispatch

/** The layout bookkeeping of one node and the owner it reports to. */
class LayoutState(val node: LayoutElement) {
    /**
     * Children's place calls take values from this counter one at a time.
     */
    var placeOrderCounter = 0
    val measureDelegate = MeasureDelegate(this)
    var attachedOwner: Owner? = null
    var target: Any? = node

    fun owner() = attachedOwner

    fun interface Owner {
        fun dispatch(target: Any?)
    }
}
