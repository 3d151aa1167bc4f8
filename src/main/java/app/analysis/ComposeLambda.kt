/*
 * Renders ScreenContent with the stored visibility, content and flags using the given composer,
 * always setting bit 1 of flags and ignoring the second argument.
 */
package app.analysis

import kotlin.jvm.internal.Lambda

import runtime.ComposerContext

import screens.ScreenContent

class ComposeLambda(val visible: Boolean, val content: () -> Any?, val flags: Int, val changedFlags: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ScreenContent.render(visible, content, composer as ComposerContext, flags or 1, changedFlags)
        return Unit
    }
}
