/*
 * Checks that ComposeLambda invokes its content lambda when its first argument is true and skips
 * it when false.
 */
package app.analysis

import org.junit.Assert.assertEquals
import org.junit.Test
import runtime.ComposerContext

class ComposeLambdaTest {
    @Test
    fun restartRendersTheScreenWhileVisible() {
        var shown = 0
        ComposeLambda(true, { shown++ }, 0, 0)(ComposerContext(), 1)
        ComposeLambda(false, { shown++ }, 0, 0)(ComposerContext(), 1)
        assertEquals(1, shown)
    }
}
