/*
 * Each test builds BoundLambda with a trailing integer that selects its behavior, invokes it, and
 * checks the effect: an activity-result registration, a drawn cursor line, a text input session,
 * navigator pushes and transition specs. The popup case uses a constructor without that integer.
 * Where invoking returns a disposable, disposing it must undo the registration or the attachment.
 */
package app.analysis

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import editing.*
import kotlin.jvm.internal.Ref
import navigation.BackStackEntry
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import popup.*
import runtime.*
import textinput.*
import transitions.*

@RunWith(RobolectricTestRunner::class)
class BoundLambdaTest {
    private val activity = Robolectric.buildActivity(app.activity.BaseActivity::class.java).setup().get()

    @Test
    fun launcherResultReachesTheStoredLambdaAndDisposeUnregisters() {
        val contract = object : contract.ResultContract() {
            override fun createIntent(context: Context, input: Any?) = Intent("pick")
            override fun parseResult(resultCode: Int, intent: Intent?) = intent?.getStringExtra("v")
        }
        val holder = LauncherHolder()
        var got: Any? = null
        // Case 0 stores the launcher in holder, which the next line needs, and keeps key k
        // registered until disposed.
        val dispose = BoundLambda(holder, activity.activityResultRegistry, "k", contract, ValueHolder({ r: Any? -> got = r }), 0)(EffectScope())
        holder.launcher!!.launch(null)
        // Returns the started intent with RESULT_OK and extra v, so parseResult gives ok to the
        // stored lambda.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("v", "ok"))
        dispose.dispose()
        assertEquals("ok", got)
        assertFalse("k" in activity.activityResultRegistry.callbacksByKey)
    }

    @Test
    fun cursorIsDrawnClampedInsideTheNode() {
        // Every bound puts the cursor at x 99.5 in a node 100 wide, and the expected line sits at
        // 99, inside the node.
        val layout = textfield.LayoutState(state.StateHolder(textfield.LayoutResult(List(4) { geometry.Bounds(99.5f, 2f, 99.5f, 20f) })))
        val scope = drawnode.NodeDrawScope(100f, 50f, 1f)
        // 3L shl 32 packs 3 into the upper 32 bits. Only the alpha 1 pass may draw, because
        // single() requires exactly one recorded line.
        for (alpha in listOf(1f, 0f)) BoundLambda(CursorModifier(CursorModifier.Alpha(alpha)), OffsetMapper { it }, EditValue(3L shl 32), layout, graphics.PaintBrush(), 1)(scope)
        assertEquals(listOf(99f, 2f, 99f, 20f, 2f, 1f), scope.lines.single().toList())
    }

    @Test
    fun textInputSessionTakesTheNodesKeyboard() {
        val keyboard = platform.PlatformKeyboardController(View(activity))
        val scope = ActionScope()
        BoundLambda(EditValue(0), FieldHolder(TextFieldNode("text", "sel", mapOf(platform.Locals.keyboardLocal to keyboard))), EditorOptions(), { v: Any? -> v }, { v: Any? -> v }, 2)(scope)
        assertEquals(listOf("text", "sel", keyboard), listOf(scope.textState, scope.selectionState, scope.keyboard))
    }

    @Test
    fun popupIsShownInItsWindowAndRemovedOnDispose() {
        val popup = PopupView(activity)
        val dispose = BoundLambda(popup, { Unit }, PopupOptions(), "tag", units.Direction.Rtl)(EffectScope())
        assertNotNull(popup.parent)
        dispose.dispose()
        assertNull(popup.parent)
    }

    @Test
    fun restorePushesEachSliceUpToTheEntry() {
        val entries = List(4) { BackStackEntry("dest$it", "$it") }
        val state = navigation.NavigatorState()
        val push = BoundLambda(Ref.BooleanRef(), entries, Ref.IntRef(), state, null, 4)
        // entries[1] pushes indices 0 to 1, entries[3] continues with 2 to 3, and an entry not in
        // the list pushes an empty slice.
        listOf(entries[1], entries[3], BackStackEntry("x", "x")).forEach { push(it) }
        assertEquals(listOf(entries.subList(0, 2), entries.subList(2, 4), emptyList()), state.pushes)
    }

    private fun spec(zIndices: MutableMap<Any?, Any?>, pop: Boolean, from: String, to: String, visible: Boolean = true): TransitionSpec {
        val initial = BackStackEntry(null, from)
        val navigator = navcompose.ComposeNavigator().apply { isPop.value = pop }
        return BoundLambda(zIndices, navigator, { _: Any? -> EnterAnim() }, { _: Any? -> ExitAnim() }, ValueHolder(listOf(initial).filter { visible }), 5)(TransitionScopeImpl(initial, BackStackEntry(null, to))) as TransitionSpec
    }

    @Test
    fun transitionZIndexFollowsPopsAndPushes() {
        val zIndices = mutableMapOf<Any?, Any?>("a" to 2f)
        // zIndices starts with a at 2. Popping a to b gives 1, pushing b to c gives 2, popping c
        // to c gives 2, and pushing from the unseen new gives 1 while new is stored as 0.
        assertEquals(listOf(1f, 2f, 2f, 1f), listOf(spec(zIndices, true, "a", "b"), spec(zIndices, false, "b", "c"), spec(zIndices, true, "c", "c"), spec(zIndices, false, "new", "d")).map { it.zIndex })
        assertEquals(0f, zIndices["new"])
        assertSame(EnterAnim.NONE, spec(zIndices, false, "a", "b", visible = false).enter)
    }
}
