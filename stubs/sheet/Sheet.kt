// Stands in for Material's bottom sheet state and the blocks that expand and hide it.
package sheet

import kotlinx.coroutines.CoroutineScope

enum class SheetValue { Hidden, Expanded, PartiallyExpanded }

class SwipeState(val confirmValueChange: (SheetValue) -> Boolean)

class SheetState(confirmValueChange: (SheetValue) -> Boolean) {
    val swipeState = SwipeState(confirmValueChange)
    var currentValue = SheetValue.Hidden
}

class ExpandSheetBlock(val state: SheetState, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.currentValue = SheetValue.Expanded
    }
}

class HideSheetBlock(val state: SheetState, val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.currentValue = SheetValue.Hidden
    }
}

/** Once the hide is over, tells of the dismissal if the sheet is hidden. */
class HideCompletionHandler(val state: SheetState, val onDismiss: () -> Any?, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (state.currentValue == SheetValue.Hidden) onDismiss()
    }
}
