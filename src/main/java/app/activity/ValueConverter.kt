/*
 * Converts values for views and animations through one function class whose kind picks the
 * conversion in invoke. The typed helpers invoke(Int) and convertBoolean hold the integer and
 * boolean cases, and the untyped invoke unboxes into them. Several kinds pair up in both
 * directions, such as transform origin to and from Vector2 and packed offset to and from Vector2.
 * Kind 9 combines COLOR_TO_VECTOR with a VectorToColor into a VectorConverter. DefaultProvider
 * hands ACTION_INVOKER to a StateObserver.
 */
package app.activity

import android.view.View
import animation.AnimationEvent
import animation.TransitionState
import animation.Vector1
import animation.Vector2
import animation.Vector4
import animation.VectorConverter
import colorspace.ColorSpaceSet
import colorspace.ColorSpaceSpec
import com.omega.graya.R
import common.Animations
import graphics.PackedColor
import graphics.PackedTransformOrigin
import layout.Offsets
import motion.VectorToColor
import units.IntPosition
import units.Length
import units.LengthOffset

class ValueConverter(val kind: Int) : (Any?) -> Any? {

    /**
     * Presets cover most kinds; 19, 22, 23 and 26 have branches in invoke but no preset here.
     */
    companion object {
        @JvmField val PARENT_VIEW = ValueConverter(0)
        @JvmField val BACK_DISPATCHER_OWNER = ValueConverter(1)
        @JvmField val INT_CONVERTER = ValueConverter(2)
        @JvmField val INT_PASSTHROUGH = ValueConverter(3)
        @JvmField val BOOLEAN_PASSTHROUGH = ValueConverter(4)
        @JvmField val BOOLEAN_MAPPER = ValueConverter(5)
        @JvmField val BOOLEAN_MAPPER_2 = ValueConverter(6)
        @JvmField val BOOLEAN_MAPPER_3 = ValueConverter(7)
        @JvmField val COLOR_TO_VECTOR = ValueConverter(8)
        @JvmField val COLOR_CONVERTER = ValueConverter(9)
        @JvmField val TRANSFORM_ORIGIN_TO_VECTOR = ValueConverter(10)
        @JvmField val VECTOR_TO_TRANSFORM_ORIGIN = ValueConverter(11)
        @JvmField val SPRING_SPEC = ValueConverter(12)
        @JvmField val INT_ZERO_CONVERTER = ValueConverter(13)
        @JvmField val ZERO_POSITION = ValueConverter(14)
        @JvmField val INT_ZERO_CONVERTER_2 = ValueConverter(15)
        @JvmField val INT_ZERO_CONVERTER_3 = ValueConverter(16)
        @JvmField val ZERO_POSITION_2 = ValueConverter(17)
        @JvmField val INT_ZERO_CONVERTER_4 = ValueConverter(18)
        @JvmField val HALF_NEGATIVE = ValueConverter(20)
        @JvmField val DEFAULT_SPEC = ValueConverter(21)
        @JvmField val NO_OP = ValueConverter(24)
        @JvmField val ACTION_INVOKER = ValueConverter(25)
        @JvmField val OFFSET_TO_VECTOR = ValueConverter(27)
        @JvmField val VECTOR_TO_OFFSET = ValueConverter(28)
        @JvmField val LENGTH_TO_VECTOR = ValueConverter(29)
    }

    /**
     * Every kind returns the input unchanged, so all boolean kinds act as identity.
     */
    fun convertBoolean(value: Boolean): Boolean {
        return when (kind) {
            4, 5, 6 -> value
            else -> value
        }
    }

    /**
     * Kinds 2 and 3 return the input, and 13, 15, 16 and 18 return 0. The rest negate the input
     * and halve it with truncating division, so 7 gives -3 and -5 gives 2.
     */
    operator fun invoke(input: Int): Int = when (kind) {
        2, 3 -> input
        13, 15, 16, 18 -> 0
        19 -> -input / 2
        else -> -input / 2
    }

    /**
     * Kinds missing from the when, including LENGTH_TO_VECTOR (29), fall to else and wrap a
     * Length's value in a Vector1.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val view = p1 as View
                // as? yields null when the view has no parent or its parent is not a View.
                return view.parent as? View
            }
            1 -> {
                val view = p1 as View
                // Null when the tag is unset or holds another type.
                return view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? BackDispatcherOwner
            }
            2, 3 -> return invoke((p1 as Number).toInt())
            4, 5, 6, 7 -> return convertBoolean(p1 as Boolean)
            8 -> {
                val color = p1 as PackedColor
                // The colour is converted to OKLAB before its channels are read, and alpha goes
                // into the first slot of the Vector4.
                val packed = PackedColor.convert(color.value, ColorSpaceSet.OKLAB)
                return Vector4(PackedColor.alpha(packed), PackedColor.red(packed), PackedColor.green(packed), PackedColor.blue(packed))
            }
            9 -> {
                val colorSpace = p1 as ColorSpaceSpec
                val toColor = VectorToColor(colorSpace, 3)
                return VectorConverter(COLOR_TO_VECTOR, toColor)
            }
            10 -> {
                val packed = (p1 as PackedTransformOrigin).value
                return Vector2(PackedTransformOrigin.pivotX(packed), PackedTransformOrigin.pivotY(packed))
            }
            11 -> {
                val point = p1 as Vector2
                return androidx.compose.ui.graphics.a_2.i(point.v1, point.v2).let { PackedTransformOrigin(it) }
            }
            12 -> {
                p1 as TransitionState
                // For kind 12 the check fails, so Animations.spring(0f, 0f, null, 7) is returned.
                // Kind 21 shares the expression below and takes the other value.
                return if (kind != 12) androidx.compose.animation.b_2.c else Animations.spring(0.0f, 0.0f, null, 7)
            }
            13, 15, 16, 18, 19, 20 -> return invoke((p1 as Number).toInt())
            14, 17 -> {
                p1 as IntPosition
                // The input is cast only to check its type; the result is always the zero
                // position.
                return IntPosition(Offsets.pack(0, 0))
            }
            21 -> {
                p1 as TransitionState
                return if (kind != 12) androidx.compose.animation.b_2.c else Animations.spring(0.0f, 0.0f, null, 7)
            }
            22, 23, 24 -> {
                // The cast enforces the argument type; the event itself is ignored.
                p1 as AnimationEvent
                return Unit
            }
            25 -> {
                (p1 as Function0<*>).invoke()
                return Unit
            }
            26 -> {
                com.google.android.material.datepicker.h_2.E(p1)
                throw NullPointerException()
            }
            27 -> {
                val packed = (p1 as LengthOffset).packed
                // Reads raw float bits with the high 32 bits first, so 0x3F80000040000000 gives
                // (1.0f, 2.0f). vectorToOffset packs in the reverse direction.
                return Vector2(
                    Float.fromBits((packed shr 32).toInt()),
                    Float.fromBits((packed and 0xFFFFFFFFL).toInt())
                )
            }
            28 -> return vectorToOffset(p1)
            else -> return Vector1((p1 as Length).value)
        }
    }

    // Packs both floats into one long, the first in the high 32 bits.
    private fun vectorToOffset(value: Any?): Any {
        val point = value as Vector2
        // The mask on v2 is needed because toLong sign-extends. Without it, a negative v2 would
        // set all high 32 bits and overwrite v1.
        val packed = point.v1.toRawBits().toLong() shl 32 or
                (point.v2.toRawBits().toLong() and 0xFFFFFFFFL)
        return LengthOffset(packed)
    }
}
