/*
 * Packages the arguments of one of four composable calls into a two-argument callback that the
 * composer can replay later. Each public constructor fixes kind at 0 to 3 and spreads its
 * arguments over the shared generic slots, sometimes in a different order from its parameter list.
 * The untyped invoke unboxes the composer and the flag integer and forwards them to the typed
 * invoke. The typed invoke casts the slots back and calls the composable that kind selects. The
 * slots are set only at construction, so every replay repeats the same call with the same
 * arguments.
 */
package app.content

import animation.StateTransition
import animation.TransitionState
import borders.BorderSpec
import composables.ComposeSupport
import core.Done
import core.Invocable
import flags.ChangedFlags
import foundation.ContentInsets
import functions.Callback1
import functions.Callback2
import functions.Callback3
import functions.Callback4
import graphics.ShapeOutline
import kotlin.jvm.internal.Lambda
import material.ColorSet
import material.Elevation
import material.ScaffoldLayout
import runtime.ComposeContext
import transitions.ContentTransitions
import ui.ContentAlignment
import ui.UiModifier

class ComposeAction private constructor(
    val kind: Int,
    val content: Any?,
    val owner: Any?,
    val footer: Any?,
    val header: Any?,
    val action: Any?,
    val builder: Invocable,
    val changed: Int,
    val count: Int
) : Lambda<Any?>(2), Callback2 {

    /**
     * Kind 3 puts the insets into the action slot, and the caller's changed and count keep their
     * own slots even though the scaffold call later uses them in swapped roles.
     */
    constructor(
        changed: Int,
        content: Callback2,
        owner: Callback3,
        footer: Callback2,
        header: Callback2,
        insets: ContentInsets,
        builder: Callback2,
        count: Int
    ) : this(3, content, owner, footer, header, insets, builder, changed, count)

    /**
     * Kind 2 stores shape in content and modifier in owner, which is the reverse of the parameter
     * order, and the typed invoke swaps them back when it calls.
     */
    constructor(
        modifier: UiModifier,
        shape: ShapeOutline,
        colors: ColorSet,
        elevation: Elevation,
        border: BorderSpec,
        builder: Callback3,
        changed: Int,
        count: Int
    ) : this(2, shape, modifier, colors, elevation, border, builder, changed, count)

    constructor(
        state: TransitionState,
        modifier: UiModifier,
        enter: Enter,
        exit: Exit,
        label: String,
        builder: Callback3,
        changed: Int,
        count: Int
    ) : this(1, state, modifier, enter, exit, label, builder, changed, count)

    /**
     * Kind 0 stores contentKey in header and alignment in action, so the typed invoke reads these
     * two slots back crosswise.
     */
    constructor(
        transition: StateTransition,
        modifier: UiModifier,
        transitionSpec: Callback1,
        alignment: ContentAlignment,
        contentKey: Callback1,
        builder: Callback4,
        changed: Int,
        count: Int
    ) : this(0, transition, modifier, transitionSpec, contentKey, alignment, builder, changed, count)

    /**
     * p1 must be a ComposeContext and p2 a Number, or the casts throw ClassCastException; every
     * branch returns Done.INSTANCE.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val done = Done.INSTANCE
        when (kind) {
            0 -> {
                invoke(p1 as ComposeContext, (p2 as Number).toInt())
                return done
            }
            1 -> {
                invoke(p1 as ComposeContext, (p2 as Number).toInt())
                return done
            }
            2 -> {
                invoke(p1 as ComposeContext, (p2 as Number).toInt())
                return done
            }
            else -> {
                invoke(p1 as ComposeContext, (p2 as Number).toInt())
                return done
            }
        }
    }

    /**
     * Each slot is cast to the type that its kind's constructor stored there, and any kind other
     * than 0, 1 or 2 falls through to the scaffold branch.
     */
    fun invoke(composer: ComposeContext, flags: Int) {
        when (kind) {
            0 -> {
                // Bit 0 is set before ChangedFlags.update, so a stored changed of 6 is passed on
                // as update(7), while count goes through as it is.
                ContentTransitions.animatedContent(
                    content as StateTransition,
                    owner as UiModifier,
                    footer as Callback1,
                    action as ContentAlignment,
                    header as Callback1,
                    builder as Callback4,
                    composer,
                    ChangedFlags.update(changed or 1),
                    count
                )
            }
            1 -> {
                ComposeSupport.stateVisibility(
                    content as TransitionState,
                    owner as UiModifier,
                    footer as Enter,
                    header as Exit,
                    action as String,
                    builder as Callback3,
                    composer,
                    ChangedFlags.update(changed or 1),
                    count
                )
            }
            2 -> {
                kotlin.jvm.internal.k_2.b(
                    owner as UiModifier,
                    content as ShapeOutline,
                    footer as ColorSet,
                    header as Elevation,
                    action as BorderSpec,
                    builder as Callback3,
                    composer,
                    ChangedFlags.update(changed or 1),
                    count
                )
            }
            else -> {
                // here the first value is passed through as is and the last one carries the change flags
                ScaffoldLayout.scaffold(
                    changed,
                    content as Callback2,
                    owner as Callback3,
                    footer as Callback2,
                    header as Callback2,
                    action as ContentInsets,
                    builder as Callback2,
                    composer,
                    ChangedFlags.update(count or 1)
                )
            }
        }
    }
}
