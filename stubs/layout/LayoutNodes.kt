// Stands in for Compose's layout node internals (plain: no measuring here): nodes, their layout state, measure passes and coordinators.
package layout

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer

class TreeNode(val children: List<TreeNode>) {
    val layoutState = LayoutState(this)
    val chain = Chain(Coordinator())

    class Chain(val inner: Coordinator)

    class Vector(val content: Array<Any?>, val size: Int)

    fun childVector(): Vector = Vector(children.toTypedArray(), children.size)

    fun childList(): List<Any?> = children
}

class LayoutState(val node: TreeNode) {
    var nextChildPlaceOrder = 0
    var measurePass: MeasurePass? = null
}

enum class ParentUsage { InMeasureBlock, InLayoutBlock, NotUsed }

class AlignmentStep(val name: String) {
    companion object {
        @JvmField val beforePlacement = AlignmentStep("beforePlacement")
        @JvmField val afterPlacement = AlignmentStep("afterPlacement")
    }
}

class MeasurePass(val layoutState: LayoutState) {
    var placeOrder = Int.MAX_VALUE
    var previousPlaceOrder = Int.MAX_VALUE
    var parentUsage = ParentUsage.NotUsed
    var isPlaced = false
    val alignmentSteps = ArrayList<String>()

    fun coordinator(): Coordinator = layoutState.node.chain.inner

    fun forEachAlignmentOwner(step: AlignmentStep) {
        alignmentSteps.add(step.name)
    }

    /** Places this child next in its parent's order. */
    fun place(parent: LayoutState) {
        placeOrder = parent.nextChildPlaceOrder++
        isPlaced = true
    }

    fun markNotPlaced() {
        isPlaced = false
    }
}

class Lookahead {
    var placingForAlignment = false
}

class Coordinator {
    var lookahead: Lookahead? = null
    var drawn = 0

    fun lookaheadOrNull(): Lookahead? = lookahead

    /**
     * This only counts the call. Compose's coordinator draws its layout node's content onto the
     * canvas, while this stub draws nothing.
     */
    fun drawContents(canvas: Canvas, layer: GraphicsLayer?) {
        drawn++
    }
}

/** A measured layout whose placement block places the children. */
class MeasuredScope(private val placeChildren: () -> Unit) {
    inner class Result {
        fun placeChildren() = this@MeasuredScope.placeChildren()
    }

    fun measureResult(): Result = Result()
}
