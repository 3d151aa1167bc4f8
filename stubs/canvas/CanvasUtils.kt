// Stands in for the graphics layer's canvas helper.
package canvas

import render.RenderScope

object CanvasUtils {
    /** Restores the transaction's canvas to the given save count. */
    @JvmStatic
    fun restore(transaction: RenderScope.Transaction, saveCount: Int) {
        transaction.canvas().target.restoreToCount(saveCount)
    }
}
