// Stands in for a composable screen body: shows its content while visible.
package screens

import runtime.ComposerContext

object ScreenContent {
    fun render(visible: Boolean, content: () -> Any?, composer: ComposerContext, flags: Int, changed: Int) {
        if (visible) content()
    }
}
