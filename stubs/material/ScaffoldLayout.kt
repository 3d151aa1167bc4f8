// Stand-in for Material's Scaffold layout: composes each slot once, the content last with the insets.
package material

import app.content.ComposeAction
import foundation.ContentInsets
import functions.Callback2
import functions.Callback3
import runtime.ComposeContext
import runtime.ComposeContextImpl

object ScaffoldLayout {
    fun scaffold(
        fabPosition: Int, topBar: Callback2, content: Callback3, snackbar: Callback2, fab: Callback2,
        insets: ContentInsets, bottomBar: Callback2, composer: ComposeContext, changed: Int
    ) {
        val c = composer as ComposeContextImpl
        c.startReplaceGroup(fabPosition)
        listOf(topBar, snackbar, fab, bottomBar).forEach { it.invoke(c, 0) }
        // Material's Scaffold pads the content by the measured bars. Here the content gets the
        // insets unchanged.
        content.invoke(insets, c, 0)
        c.endGroup(false)
        c.updateScope(ComposeAction(fabPosition, topBar, content, snackbar, fab, insets, bottomBar, changed))
    }
}
