/*
 * Runs one of four composable bodies chosen by kind, taking the composer from p2 and its captured
 * values from owner, key, items and callback. Kind 0 composes the content of one state in an
 * animated transition, and kind 1 sets up a lazily subcomposed layout with optional prefetching.
 * Kind 2 builds a blinking-cursor drawing modifier and returns it, and kind 3 animates and emits a
 * box for a selectable entry. Every branch caches its helpers through the positional
 * rememberedValue and updateRememberedValue pair, so these calls must run in the same order on
 * every pass. Kinds 0, 1 and 3 return Done.INSTANCE, and kind 2 returns a UiModifier.
 */
package app.content

import actions.EntryAction
import alignments.Alignments
import android.view.View
import androidx.compose.ui.platform.LocalView
import animation.Animator
import animation.Easings
import animation.EffectLambda
import animation.Tween
import builders.ComposeBuilders
import callbacks.DisposeCallback
import callbacks.DrawCallback
import composables.ComposeSupport
import core.Done
import effects.Effects
import foundation.BoxPolicies
import foundation.MeasureLambda
import functions.Action
import functions.Callback1
import functions.Callback2
import functions.Callback3
import functions.Callback4
import graphics.Fill
import graphics.PackedColor
import graphics.SolidFill
import holders.SavedStateHolder
import input.FieldValue
import input.OffsetMap
import kotlin.jvm.internal.Lambda
import layout.SubcomposeState
import lazylayout.ItemContentFactory
import lazylayout.ItemReusePolicy
import lazylayout.PrefetchScheduler
import lazylayout.PrefetchState
import lazylayout.Schedulers
import lazylayout.ViewPrefetchScheduler
import lists.ListUtils
import material.AlphaAnimation
import material.EntrySemantics
import material.ScaleAnimation
import material.SelectableEntry
import material.SelectionHandler
import nodes.NodeOps
import platform.Locals
import platform.WindowState
import platform.WindowStateImpl
import providers.StateGetter
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.NodeApplier
import runtime.RememberSentinel
import runtime.StateValue
import snapshot.StateList
import semantics.SemanticsModifiers
import text.CursorBlink
import textfield.BlinkTask
import textfield.FieldState
import textrange.Range
import ui.BaseModifier
import ui.UiModifier

class ComposeLambda(
    val owner: Any?,
    val key: Any?,
    val items: Any?,
    val callback: Any?,
    val kind: Int
) : Lambda<Any?>(3), Callback3 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val done = Done.INSTANCE
        val empty = RememberSentinel.EMPTY
        when (kind) {
            0 -> {
                val scope = p1 as VisibilityScope
                val composer = p2 as ComposeContext
                val value = (p3 as Number).toInt()
                var changed = value
                // When bits 1 and 2 carry nothing about the scope, the scope is compared here, by
                // equality when bit 3 (8) is clear and by identity when it is set, and the result
                // is recorded as 2 for unchanged or 4 for changed.
                if ((value and 6) == 0) {
                    val scopeChanged = if ((value and 8) == 0) {
                        (composer as ComposeContextImpl).changed(scope)
                    } else {
                        (composer as ComposeContextImpl).changedInstance(scope)
                    }
                    changed = value or (if (!scopeChanged) 2 else 4)
                }
                // nothing changed: skip the group when the composer allows it
                if ((changed and 0x13) == 18) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return done
                    }
                }
                val shownStates = owner as StateList
                val composerImpl = composer as ComposeContextImpl
                // Boolean or does not short-circuit, so every changed call runs on each pass and
                // the composer's positional slots stay aligned whatever the earlier results were.
                val keyChanged = composerImpl.changed(shownStates) or composerImpl.changedInstance(key)
                val scopeImpl = items as TransitionScope
                val invalid = keyChanged or composerImpl.changedInstance(scopeImpl)
                var disposeCallback = composerImpl.rememberedValue()
                // The dispose callback is rebuilt whenever the shown-state list, the key or the
                // transition scope changes, and otherwise the remembered one is reused.
                if (invalid || disposeCallback === empty) {
                    disposeCallback = DisposeCallback(shownStates, key, scopeImpl, 1)
                    composerImpl.updateRememberedValue(disposeCallback)
                }
                Effects.disposableEffect(scope, disposeCallback as Callback1, composerImpl)
                // Stores this content's current target size under its key in the transition
                // scope's size map on every composition.
                val sizes = scopeImpl.targetSizes
                sizes.set(key, (scope as VisibilityScopeImpl).targetSize)
                var contentScope = composerImpl.rememberedValue()
                // The ContentScope is created only once and is then passed to the content callback
                // together with the key and 0 as flags.
                if (contentScope === empty) {
                    contentScope = ContentScope()
                    composerImpl.updateRememberedValue(contentScope)
                }
                (callback as Callback4).invoke(contentScope as ContentScope, key, composerImpl, 0)
                return done
            }
            1 -> {
                val holder = p1 as SavedStateHolder
                val composer = p2 as ComposeContext
                (p3 as Number).toInt()
                val itemsState = callback as StateValue
                val composerImpl = composer as ComposeContextImpl
                var factory = composerImpl.rememberedValue()
                // The factory is built only on the first pass, so the holder from p1 captured then
                // is the one kept, paired with a getter over the items state.
                if (factory === empty) {
                    factory = ItemContentFactory(holder, StateGetter(itemsState, 1))
                    composerImpl.updateRememberedValue(factory)
                }
                val contentFactory = factory as ItemContentFactory
                var layoutState = composerImpl.rememberedValue()
                if (layoutState === empty) {
                    // The subcompose state wraps a reuse policy over that same factory and is also
                    // created only once.
                    layoutState = SubcomposeState(ItemReusePolicy(contentFactory))
                    composerImpl.updateRememberedValue(layoutState)
                }
                val subcomposeState = layoutState as SubcomposeState
                // Each branch opens a replace group with its own key, so the composer keeps the
                // prefetch and non-prefetch slot layouts apart when prefetchState switches between
                // null and non-null.
                val prefetchState = owner as PrefetchState?
                if (prefetchState != null) {
                    composerImpl.startReplaceGroup(205264983)
                    // The scheduler comes first from the prefetch state, then from
                    // Schedulers.platformDefault, then from a ViewPrefetchScheduler built from the
                    // current LocalView and rebuilt when that view changes.
                    var scheduler: PrefetchScheduler? = prefetchState.scheduler
                    if (scheduler == null) {
                        composerImpl.startReplaceGroup(6622915)
                        scheduler = Schedulers.platformDefault
                        if (scheduler != null) {
                            composerImpl.startReplaceGroup(1213893039)
                        } else {
                            composerImpl.startReplaceGroup(1213931944)
                            // no platform scheduler: fall back to one bound to the current view
                            val view = composerImpl.consume(LocalView) as View
                            val viewChanged = composerImpl.changed(view)
                            var viewScheduler = composerImpl.rememberedValue()
                            if (viewChanged || viewScheduler === empty) {
                                viewScheduler = ViewPrefetchScheduler(view)
                                composerImpl.updateRememberedValue(viewScheduler)
                            }
                            scheduler = viewScheduler as ViewPrefetchScheduler
                        }
                        composerImpl.endGroup(false)
                    } else {
                        composerImpl.startReplaceGroup(6621830)
                    }
                    composerImpl.endGroup(false)
                    // The effect keys and the invalid check cover the same four objects, so the
                    // remembered EffectLambda is rebuilt when any of them changes.
                    val keys = arrayOf<Any?>(prefetchState, contentFactory, subcomposeState, scheduler)
                    val invalid = composerImpl.changed(prefetchState) or
                            composerImpl.changedInstance(contentFactory) or
                            composerImpl.changedInstance(subcomposeState) or
                            composerImpl.changedInstance(scheduler)
                    var effect = composerImpl.rememberedValue()
                    if (invalid || effect === empty) {
                        effect = EffectLambda(prefetchState, contentFactory, subcomposeState, scheduler, 2)
                        composerImpl.updateRememberedValue(effect)
                    }
                    Effects.disposableEffectKeys(keys, effect as Callback1, composerImpl)
                } else {
                    composerImpl.startReplaceGroup(205858881)
                }
                // Closes the outer replace group that was opened by whichever prefetch branch ran.
                composerImpl.endGroup(false)
                val layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(key as UiModifier, prefetchState)
                val factoryChanged = composerImpl.changed(contentFactory)
                val measurePolicy = items as Callback2
                // The measure wrapper is rebuilt when either the item factory or the caller's
                // measure policy held in items changes.
                val invalidPolicy = factoryChanged or composerImpl.changed(measurePolicy)
                var policy = composerImpl.rememberedValue()
                if (invalidPolicy || policy === empty) {
                    policy = MeasureLambda(3, contentFactory, measurePolicy)
                    composerImpl.updateRememberedValue(policy)
                }
                ComposeBuilders.subcomposeLayout(subcomposeState, layoutModifier, policy as Callback2, composerImpl, 8, 0)
                return done
            }
            2 -> {
                // Kind 2 produces a modifier and emits no UI itself, and result stays
                // BaseModifier.INSTANCE unless every cursor condition holds.
                var result: UiModifier = BaseModifier.INSTANCE
                val modifier = p1 as UiModifier
                val composer = p2 as ComposeContext
                (p3 as Number).toInt()
                val composerImpl = composer as ComposeContextImpl
                composerImpl.startReplaceGroup(-84507373)
                // The CursorBlink is created once and shared by the blink task and the draw
                // callback below.
                var blink = composerImpl.rememberedValue()
                if (blink === empty) {
                    blink = CursorBlink()
                    composerImpl.updateRememberedValue(blink)
                }
                val cursorBlink = blink as CursorBlink
                val fill = owner as Fill
                // a solid fill with the unspecified color draws nothing
                val fillSpecified = !(fill is SolidFill && fill.color == PackedColor.UNSPECIFIED)
                // The cursor is drawn only while the window is focused, the field has focus, the
                // selection is collapsed and the fill is specified. && stops at the first false
                // condition, so the later casts run only when the earlier checks pass.
                if (((composerImpl.consume(Locals.windowInfo) as WindowState) as WindowStateImpl).isFocused() &&
                    (key as FieldState).hasFocus() &&
                    Range.isCollapsed((items as FieldValue).selection) &&
                    fillSpecified
                ) {
                    val fieldState = key as FieldState
                    val fieldValue = items as FieldValue
                    composerImpl.startReplaceGroup(808320157)
                    val range = Range(fieldValue.selection)
                    val blinkChanged = composerImpl.changedInstance(cursorBlink)
                    var blinkTask = composerImpl.rememberedValue()
                    if (blinkChanged || blinkTask === empty) {
                        blinkTask = BlinkTask(cursorBlink, null)
                        composerImpl.updateRememberedValue(blinkTask)
                    }
                    val launchBlock = blinkTask as Callback2
                    // The blink task is keyed on the text and the selection range, so typing or
                    // moving the caret relaunches it.
                    Effects.launchedEffectTwoKeys(fieldValue.text, range, launchBlock, composerImpl)
                    val cursorChanged = composerImpl.changedInstance(cursorBlink)
                    val offsetMap = callback as OffsetMap
                    // The draw callback is rebuilt when the blink state, the offset map, the field
                    // value, the field state or the fill changes.
                    val invalid = cursorChanged or
                            composerImpl.changedInstance(offsetMap) or
                            composerImpl.changed(fieldValue) or
                            composerImpl.changedInstance(fieldState) or
                            composerImpl.changed(fill)
                    var draw = composerImpl.rememberedValue()
                    if (invalid || draw === empty) {
                        draw = DrawCallback(cursorBlink, offsetMap, fieldValue, fieldState, fill, 1)
                        composerImpl.updateRememberedValue(draw)
                    }
                    result = androidx.compose.ui.draw.a_2.f(modifier, draw as Callback1)
                } else {
                    composerImpl.startReplaceGroup(809534830)
                }
                // The first endGroup closes whichever inner replace group ran, and the second
                // closes the group opened with key -84507373.
                composerImpl.endGroup(false)
                composerImpl.endGroup(false)
                return result
            }
            else -> {
                val content = p1 as Callback2
                val composer = p2 as ComposeContext
                val value = (p3 as Number).toInt()
                // When bits 1 and 2 are empty, the content lambda is compared by identity and the
                // result is recorded as 4 for changed or 2 for unchanged, and the same 0x13 test
                // below decides the skip.
                val changed = if ((value and 6) == 0) {
                    value or (if ((composer as ComposeContextImpl).changedInstance(content)) 4 else 2)
                } else {
                    value
                }
                if ((changed and 0x13) == 18) {
                    val composerImpl = composer as ComposeContextImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return done
                    }
                }
                val entry = owner as SelectableEntry
                // selected is true when this entry equals the entry held in key.
                val selected = entry == (key as SelectableEntry)
                var delay = 75
                // Timing works out as follows: a selected entry gets duration 150 after delay 75,
                // and an unselected one gets duration 75 with delay 0. A selected entry in a list
                // with only one distinct item also has its delay reset to 0.
                val duration = if (selected) {
                    150
                } else {
                    75
                }
                if (!selected || ListUtils.distinctItems(items as List<*>).size == 1) {
                    delay = 0
                }
                val alphaTween = Tween(duration, delay, Easings.easeStandard)
                val composerImpl = composer as ComposeContextImpl
                val entryChanged = composerImpl.changed(entry)
                val handler = callback as SelectionHandler
                val invalid = entryChanged or composerImpl.changedInstance(handler)
                var action = composerImpl.rememberedValue()
                // The finish action is rebuilt when the entry or the selection handler changes.
                if (invalid || action === empty) {
                    action = EntryAction(10, entry, handler)
                    composerImpl.updateRememberedValue(action)
                }
                val onFinish = action as Action
                var alpha = composerImpl.rememberedValue()
                // The animatables are created only on the first pass, so their start values come
                // from the selection at that moment: alpha 0 and scale 0.8 when selected, or 1 for
                // both when not.
                if (alpha === empty) {
                    alpha = ComposeBuilders.animatable(if (!selected) 1.0f else 0.0f)
                    composerImpl.updateRememberedValue(alpha)
                }
                val alphaAnim = alpha as Animator
                val alphaInvalid = composerImpl.changedInstance(alphaAnim) or
                        composerImpl.changed(selected) or
                        composerImpl.changedInstance(alphaTween) or
                        composerImpl.changed(onFinish)
                var alphaEffect = composerImpl.rememberedValue()
                if (alphaInvalid || alphaEffect === empty) {
                    alphaEffect = AlphaAnimation(alphaAnim, selected, alphaTween, onFinish, null)
                    composerImpl.updateRememberedValue(alphaEffect)
                }
                // Both animations are launched keyed on selected, so each change of selection
                // relaunches them, and only the alpha effect receives the finish action.
                Effects.launchedEffect(selected, alphaEffect as Callback2, composerImpl)
                val alphaState = alphaAnim.state
                val scaleTween = Tween(duration, delay, Easings.easeLinear)
                var scale = composerImpl.rememberedValue()
                if (scale === empty) {
                    scale = ComposeBuilders.animatable(if (!selected) 1.0f else 0.8f)
                    composerImpl.updateRememberedValue(scale)
                }
                val scaleAnim = scale as Animator
                val scaleInvalid = composerImpl.changedInstance(scaleAnim) or
                        composerImpl.changed(selected) or
                        composerImpl.changedInstance(scaleTween)
                var scaleEffect = composerImpl.rememberedValue()
                if (scaleInvalid || scaleEffect === empty) {
                    scaleEffect = ScaleAnimation(scaleAnim, selected, scaleTween, null)
                    composerImpl.updateRememberedValue(scaleEffect)
                }
                Effects.launchedEffect(selected, scaleEffect as Callback2, composerImpl)
                val scaleState = scaleAnim.state
                // The layer uses the current scale value for both axes and the current alpha value
                // as read from the animatables' state.
                val layered = androidx.compose.ui.graphics.a_2.t(
                    BaseModifier.INSTANCE,
                    (scaleState.value as Number).toFloat(),
                    (scaleState.value as Number).toFloat(),
                    (alphaState.value as Number).toFloat(),
                    0.0f,
                    0.0f,
                    null,
                    false,
                    131064
                )
                val entryChangedAgain = composerImpl.changed(entry)
                var semanticsBlock = composerImpl.rememberedValue()
                // The semantics block is rebuilt only when the entry changes.
                if (entryChangedAgain || semanticsBlock === empty) {
                    semanticsBlock = EntrySemantics(entry, 0)
                    composerImpl.updateRememberedValue(semanticsBlock)
                }
                val withSemantics = SemanticsModifiers.withSemantics(layered, false, semanticsBlock as Callback1)
                val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentLocals()
                val materialized = ComposeSupport.materialize(composerImpl, withSemantics)
                val nodeFactory = NodeOps.factory
                // Emitting the node requires the composer's applier to be a NodeApplier, and
                // otherwise ComposeSupport.invalidApplier is called first.
                if (composerImpl.applier !is NodeApplier<*>) {
                    ComposeSupport.invalidApplier()
                }
                // emit the box node, creating it only while inserting
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ComposeSupport.setNodeValue(composerImpl, measurePolicy, NodeOps.setMeasurePolicy)
                ComposeSupport.setNodeValue(composerImpl, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setKeyHash
                // The key hash is written only when inserting or when the remembered value differs
                // from the current compoundKeyHash.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    com.google.android.material.datepicker.h_2.z(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeSupport.setNodeValue(composerImpl, materialized, NodeOps.setModifier)
                // Only bits 1 to 3 of the flags, which are the bits set above for content, are
                // passed on along with the content lambda.
                com.google.android.material.datepicker.h_2.y(changed and 0xe, content, composerImpl, true)
                return done
            }
        }
    }
}
