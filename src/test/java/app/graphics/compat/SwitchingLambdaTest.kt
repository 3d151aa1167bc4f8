package app.graphics.compat

import android.content.Context
import android.text.style.URLSpan
import android.transition.Fade
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.compose.ui.graphics.Canvas
import app.activity.BaseActivity
import attach.AttachStateListener
import core.ReplaySession
import editing.EditController
import editing.EditOptions
import editing.EditState
import editing.EditValue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import layout.Coordinator
import layout.Lookahead
import layout.MeasurePass
import layout.MeasuredScope
import layout.TreeNode
import lazylist.ItemsSnapshot
import links.LinkListener
import links.LinkRange
import links.UrlLink
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.HostView
import platform.PlatformKeyboardController
import platform.PlatformLinkOpener
import platform.PoolingListener
import pooling.ContainerListeners
import posthog.PostHogConfig
import replay.ReplayIntegration
import sheet.SheetState
import sheet.SheetValue
import state.StateHolder
import support.MainHandler

@RunWith(RobolectricTestRunner::class)
class SwitchingLambdaTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun factoriesBuildFromTheCurrentValues() {
        val value = EditValue(0)
        val controller = SwitchingLambda(StateHolder(value), EditState(EditState.Config(StateHolder(bounds.Bounds()))), EditOptions(), 1)() as EditController
        assertSame(value, controller.value)
        assertEquals(3, (SwitchingLambda(StateHolder(bp.g_2()), StateHolder(bp.c_2()), { 3 }, 2)() as ItemsSnapshot).count)
    }

    @Test
    fun linkClickOpensTheUrlOrHandsItToIntercom() {
        SwitchingLambda(null, LinkRange(UrlLink("https://a.example", null)), PlatformLinkOpener(context), 4)()
        assertEquals("https://a.example", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        SwitchingLambda(null, LinkRange(UrlLink("https://a.example", LinkListener(URLSpan("https://b.example"), context))), PlatformLinkOpener(context), 4)()
        assertEquals("https://b.example", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    @Test
    fun dropdownAnchorShowsTheKeyboardForThePrimaryEditable() {
        var ran = 0
        assertEquals(true, SwitchingLambda({ ran++ }, "PrimaryEditable", PlatformKeyboardController(View(context)), 5)())
        assertEquals(1, ran)
        assertTrue(shadowOf(context.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
    }

    @Test
    fun bottomSheetExpandsAndHidesWhenAccepted() {
        val sheet = SheetState { it != SheetValue.Hidden }
        var dismissed = 0
        runBlocking {
            SwitchingLambda(sheet, this, sheet, 7)()
            SwitchingLambda(sheet, this, { dismissed++ }, 6)()
        }
        assertEquals(SheetValue.Expanded, sheet.currentValue)
        val hiding = SheetState { true }.apply { currentValue = SheetValue.Expanded }
        runBlocking { SwitchingLambda(hiding, this, { dismissed++ }, 6)() }
        assertEquals(SheetValue.Hidden, hiding.currentValue)
        assertEquals(1, dismissed)
    }

    @Test
    fun placementPassMarksChildrenLeftUnplaced() {
        val children = List(2) { TreeNode(emptyList()) }
        val parent = TreeNode(children)
        children.forEach { child ->
            child.layoutState.measurePass = MeasurePass(child.layoutState).apply { place(parent.layoutState) }
            child.chain.inner.lookahead = Lookahead()
        }
        parent.chain.inner.lookahead = Lookahead().apply { placingForAlignment = true }
        val pass = MeasurePass(parent.layoutState)
        var aligning = false
        SwitchingLambda(pass, MeasuredScope {
            aligning = children[0].chain.inner.lookahead!!.placingForAlignment
            children[0].layoutState.measurePass!!.place(parent.layoutState)
        }, parent.layoutState, 8)()
        assertEquals(listOf(true, false), children.map { it.layoutState.measurePass!!.isPlaced })
        assertTrue(aligning)
        assertFalse(children[0].chain.inner.lookahead!!.placingForAlignment)
        assertEquals(listOf("beforePlacement", "afterPlacement"), pass.alignmentSteps)
        val coordinator = Coordinator()
        SwitchingLambda(coordinator, Canvas(android.graphics.Canvas()), null, 9)()
        assertEquals(1, coordinator.drawn)
    }

    @Test
    fun detachCleanupAndFragmentTransition() {
        val view = HostView(context)
        val attach = AttachStateListener {}
        val pooling = PoolingListener {}
        view.addOnAttachStateChangeListener(attach)
        ContainerListeners.holderFor(view).listeners.add(pooling)
        SwitchingLambda(view, attach, pooling, 10)()
        assertTrue(ContainerListeners.holderFor(view).listeners.isEmpty())
        SwitchingLambda(androidx.fragment.app.n_2(), FrameLayout(context), Fade(), 11)()
    }

    @Test
    fun replaySnapshotOnlyWhileRecordingAndNotForFlutter() {
        val window = Robolectric.buildActivity(BaseActivity::class.java).setup().get().window
        val config = PostHogConfig("key").apply { sdkName = "posthog-android" }
        val replay = ReplayIntegration(context, config, MainHandler(null))
        SwitchingLambda(replay, View(context), window, 12)()
        replay.session = ReplaySession.recording(ArrayList())
        SwitchingLambda(replay, View(context), window, 12)()
        config.sdkName = "posthog-flutter"
        SwitchingLambda(replay, View(context), window, 12)()
        replay.executor.value.apply { shutdown(); awaitTermination(5, TimeUnit.SECONDS) }
        assertEquals(1, replay.snapshots.size)
    }
}
