package app.analysis

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.activity.BaseActivity
import contract.ResultContract
import drawnode.NodeDrawScope
import editing.EditValue
import editing.EditorOptions
import editing.OffsetMapper
import geometry.Bounds
import graphics.PaintBrush
import kotlin.jvm.internal.Ref
import navcompose.ComposeNavigator
import navigation.BackStackEntry
import navigation.NavigatorState
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.Locals
import platform.PlatformKeyboardController
import popup.PopupOptions
import popup.PopupView
import runtime.EffectScope
import runtime.ValueHolder
import state.StateHolder
import textfield.LayoutResult
import textfield.LayoutState
import textinput.ActionScope
import textinput.CursorModifier
import textinput.FieldHolder
import textinput.TextFieldNode
import transitions.EnterAnim
import transitions.ExitAnim
import transitions.TransitionScopeImpl
import transitions.TransitionSpec
import units.Direction

@RunWith(RobolectricTestRunner::class)
class BoundLambdaTest {
    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()

    @Test
    fun launcherResultReachesTheStoredLambdaAndDisposeUnregisters() {
        val contract = object : ResultContract() {
            override fun createIntent(context: Context, input: Any?) = Intent("pick")
            override fun parseResult(resultCode: Int, intent: Intent?) = intent?.getStringExtra("v")
        }
        val holder = LauncherHolder()
        var got: Any? = null
        val dispose = BoundLambda(holder, activity.activityResultRegistry, "k", contract, ValueHolder({ r: Any? -> got = r }), 0)(EffectScope())
        holder.launcher!!.launch(null)
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("v", "ok"))
        assertEquals("ok", got)
        dispose.dispose()
        assertFalse("k" in activity.activityResultRegistry.callbacksByKey)
    }

    @Test
    fun cursorIsDrawnClampedInsideTheNode() {
        val layout = LayoutState(StateHolder(LayoutResult(List(4) { Bounds(99.5f, 2f, 99.5f, 20f) })))
        val scope = NodeDrawScope(100f, 50f, 1f)
        BoundLambda(CursorModifier(CursorModifier.Alpha(1f)), OffsetMapper { it }, EditValue(3L shl 32), layout, PaintBrush(), 1)(scope)
        BoundLambda(CursorModifier(CursorModifier.Alpha(0f)), OffsetMapper { it }, EditValue(3L shl 32), layout, PaintBrush(), 1)(scope)
        assertEquals(listOf(99f, 2f, 99f, 20f, 2f, 1f), scope.lines.single().toList())
        assertEquals(2, scope.contentDrawn)
    }

    @Test
    fun textInputSessionTakesTheNodesStateAndKeyboard() {
        val keyboard = PlatformKeyboardController(View(activity))
        val value = EditValue(0)
        val scope = ActionScope()
        BoundLambda(value, FieldHolder(TextFieldNode("text", "sel", mapOf(Locals.keyboardLocal to keyboard))), EditorOptions(), { v: Any? -> v }, { v: Any? -> v }, 2)(scope)
        assertEquals(listOf(value, "text", "sel", keyboard), listOf(scope.value, scope.textState, scope.selectionState, scope.keyboard))
        BoundLambda(value, FieldHolder(null), EditorOptions(), { v: Any? -> v }, { v: Any? -> v }, 2)(scope)
        assertNull(scope.keyboard)
    }

    @Test
    fun popupIsShownInItsWindowAndRemovedOnDispose() {
        val popup = PopupView(activity)
        val dispose = BoundLambda(popup, { Unit }, PopupOptions(), "tag", Direction.Rtl)(EffectScope())
        assertNotNull(popup.parent)
        assertEquals("tag", popup.testTag)
        dispose.dispose()
        assertNull(popup.parent)
    }

    @Test
    fun restorePushesEachSliceUpToTheEntry() {
        val entries = List(4) { BackStackEntry("dest$it", "$it") }
        val state = NavigatorState()
        val pushed = Ref.BooleanRef()
        val push = BoundLambda(pushed, entries, Ref.IntRef(), state, null, 4)
        push(entries[1])
        push(entries[3])
        push(BackStackEntry("x", "x"))
        assertEquals(listOf(entries.subList(0, 2), entries.subList(2, 4), emptyList()), state.pushes)
        assertTrue(pushed.element)
    }

    private fun spec(zIndices: MutableMap<Any?, Any?>, pop: Boolean, from: String, to: String, visible: Boolean = true): TransitionSpec {
        val navigator = ComposeNavigator().apply { isPop.value = pop }
        val initial = BackStackEntry(null, from)
        val scope = TransitionScopeImpl(initial, BackStackEntry(null, to))
        return BoundLambda(zIndices, navigator, { _: Any? -> EnterAnim() }, { _: Any? -> ExitAnim() }, ValueHolder(if (visible) listOf(initial) else emptyList()), 5)(scope) as TransitionSpec
    }

    @Test
    fun transitionZIndexFollowsPopsAndPushes() {
        val z = mutableMapOf<Any?, Any?>("a" to 2f)
        assertEquals(1f, spec(z, true, "a", "b").zIndex)
        assertEquals(2f, spec(z, false, "b", "c").zIndex)
        assertEquals(2f, spec(z, true, "c", "c").zIndex)
        assertEquals(1f, spec(z, false, "new", "d").zIndex)
        assertEquals(0f, z["new"])
        val hidden = spec(z, false, "a", "b", visible = false)
        assertSame(EnterAnim.NONE, hidden.enter)
        assertEquals(0f, hidden.zIndex)
    }
}
