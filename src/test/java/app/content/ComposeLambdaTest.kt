/*
 * Checks three ComposeLambda kinds, chosen by the final int. Kind 1 is a lazy layout that attaches
 * prefetch while composed. Kind 2 draws a text-field cursor only for a focused window with a
 * caret. Kind 3 animates a selected entry in after a delay. Each case composes in a fresh
 * ComposeContextImpl and reads the result or the node tree it leaves.
 */
package app.content

import animation.Animator
import functions.Callback2
import graphics.SolidFill
import holders.SavedStateHolder
import input.FieldValue
import lazylayout.PrefetchScheduler
import lazylayout.PrefetchState
import layout.SubcomposeState
import material.SelectableEntry
import nodes.LayoutNode
import org.junit.Assert.*
import org.junit.Test
import platform.Locals
import platform.WindowStateImpl
import runtime.ComposeContextImpl
import runtime.NodeApplier
import runtime.StateValue
import textfield.FieldState
import ui.BaseModifier
import ui.ElementModifier

class ComposeLambdaTest {
    @Test
    fun lazyLayoutInstallsPrefetchWhileComposedAndMeasuresItsItems() {
        val prefetch = PrefetchState(object : PrefetchScheduler {})
        // Kind 1: the item content comes from the factory's itemProvider, and the items state
        // supplies "a" and "b".
        val lambda = ComposeLambda(prefetch, BaseModifier.INSTANCE, Callback2 { factory, _ ->
            (factory as lazylayout.ItemContentFactory).itemProvider() }, StateValue({ listOf("a", "b") }), 1)
        val composeContext = ComposeContextImpl()
        composeContext.compose(Callback2 { _, _ -> lambda.invoke(SavedStateHolder(), composeContext, 0) })
        // While composed, attached is an array whose slot 2 holds the scheduler and slot 1 the
        // subcompose state.
        assertSame(prefetch.scheduler, prefetch.attached!![2])
        assertEquals(listOf("a", "b"), (prefetch.attached!![1] as SubcomposeState).measure(null))
        // Disposing the composition detaches prefetch, so attached goes back to null.
        composeContext.dispose()
        assertNull(prefetch.attached)
    }

    @Test
    fun cursorIsDrawnOnlyInAFocusedFieldWithACaret() {
        // Builds the kind-2 modifier once, with window focus provided through Locals, and returns
        // whatever it produced.
        fun cursor(windowFocused: Boolean, selection: Long, color: Long): Any? {
            val composeContext = ComposeContextImpl()
            composeContext.provide(Locals.windowInfo, WindowStateImpl(windowFocused))
            var result: Any? = null
            composeContext.compose(Callback2 { _, _ ->
                result = ComposeLambda(SolidFill(color), FieldState(true), FieldValue("ab", selection),
                    object : input.OffsetMap {}, 2).invoke(BaseModifier.INSTANCE, composeContext, 0)
            })
            return result
        }
        // 1L shl 32 or 1L puts 1 in both the high and low 32 bits, an equal start and end, so the
        // focused window draws the cursor.
        assertEquals("drawWithContent", (cursor(true, 1L shl 32 or 1L, 5) as ElementModifier).name)
        // Without window focus the input modifier comes back unchanged, so no draw element is
        // added.
        assertSame(BaseModifier.INSTANCE, cursor(false, 1L shl 32 or 1L, 5))
    }

    @Test
    fun selectedEntryFadesAndScalesInAfterTheDelay() {
        val entry = SelectableEntry()
        val finished = ArrayList<SelectableEntry>()
        val composeContext = ComposeContextImpl()
        composeContext.compose(Callback2 { _, _ ->
            ComposeLambda(entry, entry, listOf(entry, SelectableEntry()), material.SelectionHandler { finished.add(it) }, 3)
                .invoke(Callback2 { _, _ -> null }, composeContext, 0)
        })
        // Reads the graphicsLayer element's float array from the first layout node's modifier
        // chain.
        val layer = { (((composeContext.applier as NodeApplier<*>).nodes[0] as LayoutNode).modifier as ui.UiModifier).elements()
            .first { (it as ElementModifier).name == "graphicsLayer" }.let { (it as ElementModifier).value as FloatArray } }
        // Before any time passes the first two layer values are 0.8 and the third is 0.
        assertArrayEquals(floatArrayOf(0.8f, 0.8f, 0f), layer(), 0f)
        Animator.advance(75)
        composeContext.recompose()
        // After 75 ms the values have not moved, so the animation is still waiting out its delay.
        assertArrayEquals(floatArrayOf(0.8f, 0.8f, 0f), layer(), 0f)
        Animator.advance(150)
        composeContext.recompose()
        // After a further 150 ms the values reach 1, and the handler has been called once with the
        // selected entry.
        assertArrayEquals(floatArrayOf(1f, 1f, 1f), layer(), 0f)
        assertEquals(listOf(entry), finished)
    }
}
