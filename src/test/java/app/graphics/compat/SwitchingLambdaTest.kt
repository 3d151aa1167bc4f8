/*
 * Exercises SwitchingLambda, whose final integer picks which action runs on the captured values.
 * The cases covered are editor and list factories, link opening, showing the keyboard, bottom
 * sheet expand and hide, placement and drawing passes, listener cleanup on detach, and session
 * replay snapshots. Each test builds the captured objects, invokes the lambda once per case, and
 * inspects what changed on those objects or in Robolectric's shadows.
 */
package app.graphics.compat

import android.text.style.URLSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import editing.*
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import layout.*
import links.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import platform.*
import pooling.ContainerListeners
import sheet.*
import state.StateHolder

@RunWith(RobolectricTestRunner::class)
class SwitchingLambdaTest {
    private val context = getApplication()

    @Test
    fun factoriesBuildFromTheCurrentValues() {
        val value = EditValue(0)
        // Case 1 builds an EditController around the very same EditValue instance rather than a
        // copy.
        assertSame(value, (SwitchingLambda(StateHolder(value), EditState(EditState.Config(StateHolder(bounds.Bounds()))), EditOptions(), 1)() as EditController).value)
        // Case 2 takes its count from the supplied lambda's 3.
        assertEquals(3, (SwitchingLambda(StateHolder(bp.g_2()), StateHolder(bp.c_2()), { 3 }, 2)() as lazylist.ItemsSnapshot).count)
    }

    @Test
    fun linkClickOpensTheUrlOrHandsItToIntercom() {
        // The first pass has no listener, so the link's own URL opens. The second has a listener
        // holding a URLSpan, and that span's URL is opened instead.
        for (listener in listOf(null, LinkListener(URLSpan("https://b.example"), context))) {
            SwitchingLambda(null, LinkRange(UrlLink("https://a.example", listener)), PlatformLinkOpener(context), 4)()
        }
        // The listener's URL is expected first and the plain URL second, in the order the shadow
        // returns them.
        assertEquals(listOf("https://b.example", "https://a.example"), List(2) { shadowOf(context).nextStartedActivity.dataString })
    }

    @Test
    fun dropdownAnchorShowsTheKeyboardForThePrimaryEditable() {
        var ran = 0
        // Case 5 with PrimaryEditable runs the callback once, returns true and shows the soft
        // keyboard.
        assertEquals(true, SwitchingLambda({ ran++ }, "PrimaryEditable", PlatformKeyboardController(View(context)), 5)())
        assertTrue(ran == 1 && shadowOf(context.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
    }

    @Test
    fun bottomSheetExpandsAndHidesWhenAccepted() {
        var dismissed = 0
        // sheet's predicate refuses Hidden, while hiding accepts every value and starts out
        // Expanded.
        val sheet = SheetState { it != SheetValue.Hidden }
        val hiding = SheetState { true }.apply { currentValue = SheetValue.Expanded }
        runBlocking {
            // Case 7 expands the sheet.
            SwitchingLambda(sheet, this, sheet, 7)()
            SwitchingLambda(sheet, this, { dismissed++ }, 6)()
            // Only one of the two case 6 calls runs its callback. sheet stays Expanded because its
            // predicate rejects Hidden.
            SwitchingLambda(hiding, this, { dismissed++ }, 6)()
        }
        assertEquals(listOf(SheetValue.Expanded, SheetValue.Hidden, 1), listOf(sheet.currentValue, hiding.currentValue, dismissed))
    }

    @Test
    fun placementPassMarksChildrenLeftUnplacedAndDrawsContents() {
        val children = List(2) { TreeNode(emptyList()) }
        val parent = TreeNode(children)
        // Both children start out already placed.
        children.forEach { it.layoutState.measurePass = MeasurePass(it.layoutState).apply { place(parent.layoutState) } }
        val pass = MeasurePass(parent.layoutState)
        // Case 8 runs the block, which places only child 0 again, so child 1 ends up marked
        // unplaced. Alignment steps are recorded before and after placement.
        SwitchingLambda(pass, MeasuredScope { children[0].layoutState.measurePass!!.place(parent.layoutState) }, parent.layoutState, 8)()
        assertEquals(listOf(true, false), children.map { it.layoutState.measurePass!!.isPlaced })
        assertEquals(listOf("beforePlacement", "afterPlacement"), pass.alignmentSteps)
        // Case 9 draws the coordinator once onto a Compose canvas wrapper.
        val coordinator = Coordinator().also { SwitchingLambda(it, androidx.compose.ui.graphics.Canvas(android.graphics.Canvas()), null, 9)() }
        assertEquals(1, coordinator.drawn)
    }

    @Test
    fun detachCleanupRemovesTheListeners() {
        val view = HostView(context)
        val pooling = PoolingListener {}
        ContainerListeners.holderFor(view).listeners.add(pooling)
        // Case 10 removes the pooling listener from the view's holder.
        SwitchingLambda(view, attach.AttachStateListener {}, pooling, 10)()
        assertTrue(ContainerListeners.holderFor(view).listeners.isEmpty())
        // Case 11 is only checked to run without throwing.
        SwitchingLambda(androidx.fragment.app.n_2(), android.widget.FrameLayout(context), android.transition.Fade(), 11)()
    }

    @Test
    fun replaySnapshotOnlyWhileRecordingAndNotForFlutter() {
        val window = org.robolectric.Robolectric.buildActivity(app.activity.BaseActivity::class.java).setup().get().window
        val config = posthog.PostHogConfig("key").apply { sdkName = "posthog-android" }
        val replay = replay.ReplayIntegration(context, config, support.MainHandler(null))
        // Three passes run: not recording, recording under the default SDK name, and recording
        // after the name has switched. Only the middle pass may take a snapshot.
        for (recording in listOf(false, true, true)) {
            if (recording) replay.session = core.ReplaySession.recording(ArrayList())
            SwitchingLambda(replay, View(context), window, 12)()
            config.sdkName = if (recording) "posthog-flutter" else config.sdkName
        }
        // Snapshots are taken on the executor, so it is drained before counting.
        replay.executor.value.apply { shutdown(); awaitTermination(5, TimeUnit.SECONDS) }
        assertEquals(1, replay.snapshots.size)
    }
}
