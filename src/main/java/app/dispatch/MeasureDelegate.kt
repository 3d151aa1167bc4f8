/*
 * Tracks whether and in what order a node was placed, and which layout stage it has reached.
 */
package app.dispatch

/** The measure and place state of one node; its placement runs through its inner coordinator. */
class MeasureDelegate(val layoutState: LayoutState) {
    /**
     * MAX_VALUE stands for a node that has not been placed yet.
     */
    var previousPlaceOrder = Int.MAX_VALUE
    var placeOrder = Int.MAX_VALUE
    var isPlaced = false
    var usage = ParentUsage.NotUsed
    var stage: LayoutStage? = null
    val inner = Coordinator(null)

    fun runStage(stage: LayoutStage) {
        this.stage = stage
    }

    fun innerCoordinator() = inner

    /** Marks this node and its subtree as not placed. */
    fun markNotPlaced() {
        isPlaced = false
        // Recurses through the children, so one call clears a whole subtree.
        layoutState.node.childList.forEach { it.layoutState.measureDelegate.markNotPlaced() }
    }
}
