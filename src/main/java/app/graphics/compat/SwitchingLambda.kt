/*
 * Implements a zero-argument function whose behaviour is chosen by caseIndex. The three fields are
 * untyped captures whose meaning depends on the case and are cast on use, so a caller must pass
 * the types its index expects, or the cast throws a ClassCastException. invoke dispatches on the
 * index. Cases 1 to 3 return a computed value, cases 5 and 7 go through invokeBoolean, and every
 * other index goes through invokeUnit. Each helper switches on caseIndex again, so its else branch
 * only covers what invoke leaves to it.
 */
package app.graphics.compat

import adapter.ValueAdapter
import android.content.Context
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import attach.AttachStateListener
import bounds.Bounds
import editing.EditController
import editing.EditOptions
import editing.EditState
import editing.EditValue
import io.intercom.android.sdk.survey.block.BlockExtensionsKt
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.AlignmentStep
import layout.Coordinator
import layout.LayoutState
import layout.MeasurePass
import layout.MeasuredScope
import layout.ParentUsage
import layout.TreeNode
import lazylist.ItemsSnapshot
import links.ClickableLink
import links.Link
import links.LinkRange
import links.UrlLink
import platform.HostView
import platform.KeyboardController
import platform.LinkOpener
import platform.PlatformKeyboardController
import platform.PlatformLinkOpener
import platform.PoolingListener
import pooling.ContainerListeners
import relocation.ResponderNode
import replay.ReplayIntegration
import scrolling.ViewportNode
import sheet.ExpandSheetBlock
import sheet.HideCompletionHandler
import sheet.HideSheetBlock
import sheet.SheetState
import sheet.SheetValue
import state.StateHolder
import tasks.SnapshotTask

// Zero-argument lambda shared by several call sites; caseIndex selects
// which captured body runs.
@Suppress("UNCHECKED_CAST")
class SwitchingLambda(
    val field0: Any?,
    val field1: Any?,
    val field2: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Every branch returns true, whatever it actually did.
     */
    fun invokeBoolean(): Boolean = when (caseIndex) {
        5 -> {
            (field0 as Function0<*>).invoke()
            // The keyboard is shown only for this one label, and only after the callback in field0
            // has run.
            if ((field1 as String?) == "PrimaryEditable") {
                val keyboard = field2 as KeyboardController?
                if (keyboard != null) {
                    (keyboard as PlatformKeyboardController).show()
                }
            }
            true
        }
        else -> {
            // Reached from invoke only for case 7. The sheet is expanded only if its swipe state
            // confirms the change. The launch is not awaited, so true is returned before the
            // expansion finishes.
            if ((field0 as SheetState).swipeState.confirmValueChange(SheetValue.Expanded) as Boolean) {
                (field1 as CoroutineScope).launch(block = ExpandSheetBlock(field2 as SheetState, null))
            }
            true
        }
    }

    override fun invoke(): Any? = when (caseIndex) {
        0 -> invokeUnit()
        1 -> {
            // Case 1 reads the state holder and the config source at call time, so each invocation
            // builds an EditController from current values.
            val value = (field0 as StateHolder<*>).value as EditValue
            val editState = field1 as EditState
            val adapter = ValueAdapter(editState.config.source.value as Bounds, value)
            EditController(editState, value, field2 as EditOptions, adapter)
        }
        // Case 2 converts the number from field2's function with toInt, which truncates any
        // fraction.
        2 -> ItemsSnapshot(
            (field0 as StateHolder<*>).value as bp.g_2,
            (field1 as StateHolder<*>).value as bp.c_2,
            ((field2 as Function0<*>).invoke() as Number).toInt(),
        )
        3 -> {
            val node = field0 as ResponderNode
            // A null rect means there is nothing to bring into view, so the case returns null.
            val rect = ResponderNode.localRectOf(node, field1 as LayoutCoordinates, field2 as () -> Rect?)
            if (rect != null) {
                val viewport = node.responder as ViewportNode
                // A zero viewport size means layout has not placed the parents yet; check then
                // throws IllegalStateException.
                check(viewport.viewportSize != IntSize.Zero) {
                    "Expected BringIntoViewRequester to not be used before parents are placed."
                }
                // Shifting by the negated offset gives the rect's position after relocation; for
                // example, a rect with top 100 and an offset of (0, 40) ends with top 60.
                rect.translate(-viewport.relocationOffset(viewport.viewportSize, rect))
            } else {
                null
            }
        }
        4 -> invokeUnit()
        5 -> invokeBoolean()
        6 -> invokeUnit()
        7 -> invokeBoolean()
        8 -> invokeUnit()
        9 -> invokeUnit()
        10 -> invokeUnit()
        11 -> invokeUnit()
        else -> invokeUnit()
    }

    fun invokeUnit() {
        when (caseIndex) {
            0 -> {
                // Case 0 serves OutlineDrawNode.draw: it builds the outline from the scope's size
                // and direction, with the scope as density, and returns it through the shared ref.
                val outlineRef = field0 as Ref.ObjectRef<Outline?>
                val scope = field2 as ContentDrawScope
                outlineRef.element = (field1 as OutlineDrawNode).shape.createOutline(
                    scope.size,
                    scope.layoutDirection,
                    scope,
                )
            }
            4 -> {
                val link = (field1 as LinkRange).item as Link
                val opener = field2 as LinkOpener
                // For URL links a listener takes priority over the opener. Clickable links only
                // use a listener, and do nothing without one. Any other link type is ignored.
                if (link is UrlLink) {
                    val listener = link.listener()
                    if (listener != null) {
                        BlockExtensionsKt.a(listener.b as URLSpan, listener.c as Context, link)
                    } else {
                        try {
                            (opener as PlatformLinkOpener).open(link.url)
                        } catch (e: IllegalArgumentException) {
                            // A URL that cannot be opened is ignored.
                        }
                    }
                } else if (link is ClickableLink) {
                    val listener = link.listener()
                    if (listener != null) {
                        BlockExtensionsKt.a(listener.b as URLSpan, listener.c as Context, link)
                    }
                }
            }
            6 -> {
                // Case 6 hides the sheet only if its swipe state confirms the change. The
                // completion handler receives the sheet and the callback in field2, and kotlinx
                // runs it however the job ends, including cancellation.
                val state = field0 as SheetState
                if (state.swipeState.confirmValueChange(SheetValue.Hidden) as Boolean) {
                    (field1 as CoroutineScope).launch(block = HideSheetBlock(state, null))
                        .invokeOnCompletion(HideCompletionHandler(state, field2 as Function0<*>, 0))
                }
            }
            // Case 8 places children in three steps. It first stamps each child as not yet placed,
            // then calls placeChildren between the alignment hooks, and finally marks as not
            // placed any child that this pass did not reach.
            8 -> {
                val pass = field0 as MeasurePass
                val layoutState = pass.layoutState
                layoutState.nextChildPlaceOrder = 0
                val children = layoutState.node.childVector()
                val childCount = children.size
                // The guard is needed because a do-while runs its body once even when there are no
                // children.
                if (childCount > 0) {
                    val content = children.content
                    var index = 0
                    do {
                        val child = (content[index] as TreeNode).layoutState.measurePass!!
                        child.previousPlaceOrder = child.placeOrder
                        // Int.MAX_VALUE marks a child as not yet placed in this pass, and the old
                        // order is kept so the later check can tell what changed.
                        child.placeOrder = Int.MAX_VALUE
                        if (child.parentUsage == ParentUsage.InLayoutBlock) {
                            child.parentUsage = ParentUsage.NotUsed
                        }
                    } while (++index < childCount)
                }
                pass.forEachAlignmentOwner(AlignmentStep.beforePlacement)
                val lookahead = pass.coordinator().lookahead
                if (lookahead != null) {
                    // Lookahead children copy the parent's placingForAlignment flag only while
                    // placeChildren runs; the loop below resets it to false.
                    val placingForAlignment = lookahead.placingForAlignment
                    val list = (field2 as LayoutState).node.childList()
                    val size = list.size
                    for (i in 0 until size) {
                        val childLookahead = (list[i] as TreeNode).chain.inner.lookaheadOrNull()
                        if (childLookahead != null) {
                            childLookahead.placingForAlignment = placingForAlignment
                        }
                    }
                }
                (field1 as MeasuredScope).measureResult().placeChildren()
                if (pass.coordinator().lookahead != null) {
                    val list = (field2 as LayoutState).node.childList()
                    val size = list.size
                    for (i in 0 until size) {
                        val childLookahead = (list[i] as TreeNode).chain.inner.lookaheadOrNull()
                        if (childLookahead != null) {
                            childLookahead.placingForAlignment = false
                        }
                    }
                }
                val placedChildren = pass.layoutState.node.childVector()
                val placedCount = placedChildren.size
                if (placedCount > 0) {
                    val content = placedChildren.content
                    var index = 0
                    do {
                        val child = (content[index] as TreeNode).layoutState.measurePass!!
                        // Children that were not placed again during this pass are marked as not placed.
                        if (child.previousPlaceOrder != child.placeOrder && child.placeOrder == Int.MAX_VALUE) {
                            child.markNotPlaced()
                        }
                    } while (++index < placedCount)
                }
                pass.forEachAlignmentOwner(AlignmentStep.afterPlacement)
            }
            9 -> {
                (field0 as Coordinator).drawContents(field1 as Canvas, field2 as GraphicsLayer?)
            }
            10 -> {
                // Case 10 detaches both listeners tied to the view: the attach-state listener from
                // the view itself, and the pooling listener from the view's listener holder.
                val view = field0 as HostView
                view.removeOnAttachStateChangeListener(field1 as AttachStateListener)
                val listener = field2 as PoolingListener
                ContainerListeners.holderFor(view).listeners.remove(listener)
            }
            11 -> {
                (field0 as androidx.fragment.app.n_2).f.c(field1 as ViewGroup, field2)
            }
            else -> {
                val replay = field0 as ReplayIntegration
                // The comparison with true treats a null session the same as an inactive one.
                if (replay.session?.isSessionReplayActive() == true) {
                    val config = replay.config
                    // Snapshots are skipped when the configured SDK name matches this one value.
                    if (config.sdkName != "posthog-flutter") {
                        // The timestamp is taken before submitting, so it records when the
                        // snapshot was requested rather than when the task runs.
                        val timestamp = System.currentTimeMillis()
                        val executor: ExecutorService = replay.executor.value as ScheduledExecutorService
                        executor.submit(SnapshotTask(replay, field1 as View, field2 as Window, timestamp, 2))
                    }
                }
            }
        }
    }
}
