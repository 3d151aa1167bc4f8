/*
 * Bundles several unrelated one-argument callbacks into one class, where kind decides what the
 * five bound values are and what invoke does with its argument. Kinds 0 and 3 run effects that
 * return a DisposeAction, either registering for an activity result or adding a popup window. Kind
 * 1 draws a text cursor, kind 2 fills an action scope, kind 4 pushes a navigation entry with the
 * entries before it, and any other kind builds a transition spec. Every slot is read through a
 * cast, so callers must put the matching types in the matching slots for their kind.
 */
package app.analysis

import android.os.Bundle
import android.view.WindowManager

import activity.ResultRegistry

import contract.ResultContract

import draw.DrawCommands

import drawnode.NodeDrawScope

import editing.EditValue
import editing.EditorOptions
import editing.OffsetMapper

import geometry.Bounds
import geometry.Sizes

import graphics.PaintBrush

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import navcompose.ComposeNavigator

import navigation.BackStackEntry
import navigation.NavigatorState

import nodes.NodeLocals

import offsets.OffsetPacking

import platform.KeyboardController
import platform.Locals

import popup.PopupOptions
import popup.PopupView

import runtime.EffectResult
import runtime.EffectScope
import runtime.ValueHolder

import textfield.CursorMetrics
import textfield.LayoutState

import textinput.ActionScope
import textinput.CursorModifier
import textinput.FieldHolder
import textinput.TextFieldNode

import textlayout.TextRanges

import transitions.EnterAnim
import transitions.ExitAnim
import transitions.TransitionScope
import transitions.TransitionScopeImpl
import transitions.TransitionSpec

import units.Direction

/**
 * The slots have no fixed meaning: owner is a CursorModifier for kind 1 but a map of z-indices
 * keyed by entry id for the transition kind.
 */
class BoundLambda(
    val owner: Any?,
    val callback: Any?,
    val key: Any?,
    val provider: Any?,
    val sourceSpan: Any?,
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Reorders the popup arguments so that owner, callback, key, provider and sourceSpan hold the
     * popup, dismiss function, tag, options and direction, with kind 3.
     */
    constructor(
        popup: PopupView,
        onDismiss: () -> Any?,
        options: PopupOptions,
        tag: String,
        direction: Direction
    ) : this(popup, onDismiss, tag, options, direction, 3)

    override operator fun invoke(p1: Any?): Any? {
        // Only the transition branch uses this, and it stays 0 when nothing is stored for the
        // initial entry.
        var zIndex = 0.0f
        return when (kind) {
            0 -> invoke(p1 as EffectScope)
            1 -> {
                val scope = p1 as NodeDrawScope
                // Content is drawn first so the cursor line lands on top of it, and a zero alpha
                // skips the offset mapping, layout lookup and drawing.
                scope.drawContent()
                val alpha = (owner as CursorModifier).cursorAlpha.floatValue()
                if (alpha != 0.0f) {
                    val mapper = callback as OffsetMapper
                    val selection = (key as EditValue).selection
                    // The selection shifted right by TextRanges.PACKED_SHIFT goes through the
                    // OffsetMapper, and that mapped offset picks the cursor rect.
                    val offset = mapper.toTransformed((selection shr TextRanges.PACKED_SHIFT).toInt())
                    // With no layout result the rect is all zeros, so after clamping the line
                    // starts and ends at x equal to half the cursor width and y 0.
                    val layoutResult = (provider as LayoutState).layoutResult()?.value
                    val rect = if (layoutResult != null) {
                        layoutResult.cursorRect(offset)
                    } else {
                        Bounds(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val cursorWidth = scope.toPx(CursorMetrics.THICKNESS)
                    val halfCursorWidth = cursorWidth / 2
                    // The centre is clamped to [half, width - half] so the stroke stays inside the
                    // node. With width 100 and cursor width 2, a left of 99.5 gives 99 and a left
                    // of -3 gives 1. If width is below the cursor width, the lower bound wins.
                    val cappedCenterX =
                        (rect.left + halfCursorWidth).coerceAtMost(Sizes.width(scope.size()) - halfCursorWidth)
                    val adjustedCenterX = if (cappedCenterX < halfCursorWidth) halfCursorWidth else cappedCenterX
                    val lineStart = OffsetPacking.pack(adjustedCenterX, rect.top)
                    DrawCommands.drawLine(
                        scope,
                        sourceSpan as PaintBrush,
                        lineStart,
                        OffsetPacking.pack(adjustedCenterX, rect.bottom),
                        cursorWidth,
                        alpha,
                        432
                    )
                }
                Unit
            }
            // Copies the bound value, options and both callbacks into the scope; text state,
            // selection state and keyboard come from the FieldHolder's node and are all null when
            // it has none.
            2 -> {
                val scope = p1 as ActionScope
                val value = owner as EditValue
                val node = (callback as FieldHolder).node
                val options = key as EditorOptions
                val onValueChange = provider as (Any?) -> Any?
                val onImeAction = sourceSpan as (Any?) -> Any?
                scope.value = value
                scope.options = options
                scope.onValueChange = onValueChange
                scope.onImeAction = onImeAction
                scope.textState = if (node != null) (node as TextFieldNode).textState else null
                scope.selectionState = if (node != null) (node as TextFieldNode).selectionState else null
                scope.keyboard = if (node != null) {
                    NodeLocals.read(node as TextFieldNode, Locals.keyboardLocal) as KeyboardController?
                } else {
                    null
                }
                Unit
            }
            3 -> invoke(p1 as EffectScope)
            // Sets the BooleanRef, then pushes entry with every list entry from the IntRef's index
            // up to and including entry. With the IntRef at 1 and entry at index 2 of [a, b, c],
            // entries is [b, c] and the IntRef becomes 3.
            4 -> {
                val entry = p1 as BackStackEntry
                (owner as Ref.BooleanRef).element = true
                val list = callback as List<Any?>
                val index = list.indexOf(entry)
                val entries: List<Any?>
                if (index != -1) {
                    val lastIndex = key as Ref.IntRef
                    val start = lastIndex.element
                    val end = index + 1
                    entries = list.subList(start, end)
                    lastIndex.element = end
                } else {
                    // An entry absent from the list is pushed with no entries and leaves the
                    // IntRef as it was.
                    entries = emptyList()
                }
                (provider as NavigatorState).push(entry.destination, sourceSpan as Bundle?, entry, entries)
                Unit
            }
            else -> {
                val scope = p1 as TransitionScope
                val visibleEntries = (sourceSpan as ValueHolder).value as List<*>
                val transition = scope as TransitionScopeImpl
                val spec: TransitionSpec
                // Entries outside the visible list get NONE animations at z-index 0.
                if (visibleEntries.contains(transition.initialState())) {
                    val zIndices = owner as MutableMap<Any?, Any?>
                    // The initial entry's stored z-index is reused, or 0 is stored for it. A
                    // different target gets one less on a pop and one more otherwise: from 2, a
                    // push stores 3 and a pop stores 1, while the same id keeps 2.
                    val stored = zIndices[(transition.initialState() as BackStackEntry).id] as Float?
                    if (stored != null) {
                        zIndex = stored
                    } else {
                        zIndices[(transition.initialState() as BackStackEntry).id] = 0.0f
                    }
                    if ((transition.targetState() as BackStackEntry).id != (transition.initialState() as BackStackEntry).id) {
                        if ((callback as ComposeNavigator).isPop.value as Boolean) {
                            zIndex -= 1.0f
                        } else {
                            zIndex += 1.0f
                        }
                    }
                    zIndices[(transition.targetState() as BackStackEntry).id] = zIndex
                    spec = TransitionSpec(
                        (key as (Any?) -> Any?).invoke(transition) as EnterAnim,
                        (provider as (Any?) -> Any?).invoke(transition) as ExitAnim,
                        zIndex,
                        8
                    )
                } else {
                    spec = TransitionSpec(EnterAnim.NONE, ExitAnim.NONE, 0.0f, 12)
                }
                spec
            }
        }
    }

    /**
     * Runs the result-registration effect for kind 0, or the popup effect for any other kind, and
     * returns a DisposeAction over the same holder or popup.
     */
    operator fun invoke(scope: EffectScope): EffectResult {
        return when (kind) {
            0 -> {
                val holder = owner as LauncherHolder
                // The callback wraps the ValueHolder, not its current value:
                // SwitchCallback.onResult reads holder.value on delivery, so whichever function
                // the holder has at that moment is called.
                holder.launcher = (callback as ResultRegistry).register(
                    key as String,
                    provider as ResultContract,
                    SwitchCallback(sourceSpan as ValueHolder, 0)
                )
                DisposeAction(holder, 0)
            }
            else -> {
                val popup = owner as PopupView
                val windowParams: WindowManager.LayoutParams = popup.windowParams
                // The popup is added to the window manager with its own windowParams before update
                // applies the dismiss callback, options, tag and direction.
                popup.windowManager.addView(popup, windowParams)
                popup.update(
                    callback as () -> Any?,
                    provider as PopupOptions,
                    key as String,
                    sourceSpan as Direction
                )
                DisposeAction(popup, 10)
            }
        }
    }
}
