/*
 * Supplies default values through one callable class whose integer kind picks what invoke builds
 * or returns. The companion holds one preset per kind, and callers use these as () -> Any?
 * factories. Every call re-runs the branch, so some kinds return a fresh object each time (UUIDs,
 * registries, state holders) while others return shared constants. booleanValue backs two of the
 * boolean kinds, and kind 5 hands ValueConverter.ACTION_INVOKER to the StateObserver it builds.
 */
package app.activity

import android.os.Looper
import android.view.inputmethod.InputMethodManager
import focus.FocusRegistry
import fonts.FontDefaults
import foundation.DefaultIndication
import foundation.InteractionState
import graphics.PackedColor
import input.InputDefaults
import java.util.UUID
import kotlin.random.Random
import material.Palettes
import material.ShapeSet
import material.SpacingSet
import material.TypeScale
import platform.DirectScheduler
import platform.MainThreadScheduler
import runtime.Snapshots
import snapshot.StateObserver
import storage.MapRegistry
import text.TextDefaults
import units.Length
import units.PackedSize
import util.Errors

class DefaultProvider(val kind: Int) : (() -> Any?) {

    /**
     * Holds one shared instance for each kind from 0 to 29. Field names only label them; invoke
     * chooses by kind alone, so NULL_PROVIDER and NULL_PROVIDER_2 behave the same.
     */
    companion object {
        @JvmField val IMM_CLEANER_PROVIDER = DefaultProvider(0)
        @JvmField val UUID_PROVIDER = DefaultProvider(1)
        @JvmField val NULL_PROVIDER = DefaultProvider(2)
        @JvmField val NULL_PROVIDER_2 = DefaultProvider(3)
        @JvmField val REQUEST_CODE_PROVIDER = DefaultProvider(4)
        @JvmField val STATE_OBSERVER_PROVIDER = DefaultProvider(5)
        @JvmField val INDICATION_PROVIDER = DefaultProvider(6)
        @JvmField val INTERACTION_PROVIDER = DefaultProvider(7)
        @JvmField val BOOLEAN_PROVIDER = DefaultProvider(8)
        @JvmField val FOCUS_PROVIDER = DefaultProvider(9)
        @JvmField val ZERO_SIZE_PROVIDER = DefaultProvider(10)
        @JvmField val NULL_PROVIDER_3 = DefaultProvider(11)
        @JvmField val INPUT_PROVIDER = DefaultProvider(12)
        @JvmField val TEXT_PROVIDER = DefaultProvider(13)
        @JvmField val PALETTE_PROVIDER = DefaultProvider(14)
        @JvmField val BOOLEAN_PROVIDER_2 = DefaultProvider(15)
        @JvmField val COLOR_PROVIDER = DefaultProvider(16)
        @JvmField val BOOLEAN_PROVIDER_3 = DefaultProvider(17)
        @JvmField val LENGTH_PROVIDER = DefaultProvider(18)
        @JvmField val FALSE_PROVIDER = DefaultProvider(19)
        @JvmField val RANDOM_UUID_PROVIDER = DefaultProvider(20)
        @JvmField val SHAPE_PROVIDER = DefaultProvider(21)
        @JvmField val FALSE_PROVIDER_2 = DefaultProvider(22)
        @JvmField val TYPE_SCALE_PROVIDER = DefaultProvider(23)
        @JvmField val ZERO_LENGTH_PROVIDER = DefaultProvider(24)
        @JvmField val FONT_PROVIDER = DefaultProvider(25)
        @JvmField val SPACING_PROVIDER = DefaultProvider(26)
        @JvmField val SCHEDULER_PROVIDER = DefaultProvider(27)
        @JvmField val MISSING_PROVIDER = DefaultProvider(28)
        @JvmField val MAP_PROVIDER = DefaultProvider(29)
    }

    /**
     * Returns true for kinds 8, 15 and 17 and false for all others. invoke calls it for kind 8,
     * which yields true, and for kind 22, which yields false.
     */
    fun booleanValue(): Boolean = when (kind) {
        8 -> true
        15, 17 -> true
        19 -> false
        else -> false
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                try {
                    // All three private fields are looked up by name before any cleaner is built.
                    // If any one is absent, the NoSuchFieldException lands in the catch and
                    // NoOpCleaner.INSTANCE is returned instead.
                    val fieldServedView = InputMethodManager::class.java.getDeclaredField("mServedView")
                    fieldServedView.setAccessible(true)
                    val fieldNextServedView = InputMethodManager::class.java.getDeclaredField("mNextServedView")
                    fieldNextServedView.setAccessible(true)
                    val fieldH = InputMethodManager::class.java.getDeclaredField("mH")
                    fieldH.setAccessible(true)
                    return ReflectiveCleaner(fieldH, fieldServedView, fieldNextServedView)
                } catch (e: NoSuchFieldException) {
                    return NoOpCleaner.INSTANCE
                }
            }

            // Kind 1 returns a new UUID as a String, while kind 20 returns the UUID object itself.
            1 -> return UUID.randomUUID().toString()
            2, 3 -> return null
            4 -> {
                // nextInt(2147418112) gives 0 to 2147418111, so adding 65536 yields 65536 up to
                // 2147483647 (Int.MAX_VALUE) without overflow.
                return Random.nextInt(2147418112) + 65536
            }

            5 -> {
                val observer = StateObserver(ValueConverter.ACTION_INVOKER)
                // The observer is registered with Snapshots before it is returned, and the handle
                // from that registration is kept on the observer itself.
                observer.applyHandle = Snapshots.registerApplyObserver(observer.applyObserver)
                return observer
            }

            6 -> return DefaultIndication.INSTANCE
            7 -> return InteractionState()
            8 -> return booleanValue()
            9 -> return FocusRegistry()
            10 -> return PackedSize(0L)
            11 -> return null
            12 -> return InputDefaults.DEFAULT
            13 -> return TextDefaults.DEFAULT
            14 -> return Palettes.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1)
            15 -> return true
            16 -> return PackedColor(PackedColor.UNSPECIFIED)
            17 -> return true
            // For kind 18 the check is false, so the value is 48f. Kind 24 reaches the same
            // expression below and gets 0f.
            18 -> return Length(if (kind != 18) 0f else 48f)
            19 -> return false
            20 -> return UUID.randomUUID()
            21 -> return ShapeSet()
            22 -> return booleanValue()
            23 -> return TypeScale()
            24 -> return Length(if (kind != 18) 0f else 48f)
            25 -> return FontDefaults.DEFAULT
            26 -> return SpacingSet()
            // Picks MainThreadScheduler whenever a main Looper exists, and DirectScheduler only
            // when getMainLooper returns null.
            27 -> return if (Looper.getMainLooper() != null) MainThreadScheduler.INSTANCE else DirectScheduler.INSTANCE
            28 -> {
                // The throw after Errors.fail means this branch never returns a value, even if
                // fail returns normally.
                Errors.fail("Unexpected call to default provider")
                throw NullPointerException()
            }

            else -> return MapRegistry(LinkedHashMap())
        }
    }
}
