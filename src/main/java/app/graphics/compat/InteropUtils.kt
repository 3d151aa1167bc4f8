/*
 * Collects stateless helpers that other classes call directly: string and log building, finishing
 * event builders with ML Kit detail objects, merging camera configs, reading camera options with
 * or without defaults, density and text-unit conversions, and registering Flutter pigeon channels.
 * No helper keeps state; each works only on its arguments. endTransaction closes a drawing step
 * that the caller opened itself, as AnimationStepFunction does in its finally block. mergeOptions
 * copies the base config and then calls mergeOption once for each option of the extended config.
 */
package app.graphics.compat

import android.hardware.camera2.CaptureResult
import android.net.Uri
import android.os.Parcel
import android.util.Log
import android.view.Window
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.mlkit_common.zzbk
import com.google.android.gms.internal.mlkit_vision_barcode.zzfc
import com.google.android.gms.internal.mlkit_vision_common.zzae

/** Shared static helpers for string building, camera options, density conversions and channel setup. */
object InteropUtils {
    fun concatWithInt(prefix: String, n: Int, suffix: String): StringBuilder = StringBuilder(prefix).append(n).append(suffix)

    /**
     * The parcel is recycled right after its binder is read, so the caller must not use it again.
     */
    fun readBinderInterface(parcel: Parcel): ke.b_2 {
        val result: ke.b_2 = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
        parcel.recycle()
        return result
    }

    /**
     * Sets the code on a new details object, attaches its built form to spec with D, then finishes
     * spec with j(); the barcode and vision variants below follow the same steps with a different
     * details class.
     */
    fun completeWithCommon(commonCode: Int, spec: mh.EventBuilder): mh.c_2 {
        val errorDetails = zzbk()
        errorDetails.zza(commonCode)
        spec.D(errorDetails.zzb())
        return spec.j()
    }

    fun appendDuration(duration: Long, builder: StringBuilder, suffix: String) {
        builder.append(r2.x_2.i(duration))
        builder.append(suffix)
    }

    fun logBuilder(builder: StringBuilder, tag: String, verb: String) {
        builder.append(tag)
        Log.e(verb, builder.toString())
    }

    /**
     * Undoes the caller's earlier drawContext.a().f() with q(), then restores the size saved
     * before drawing; being called from a finally block, it also runs when drawing throws.
     */
    fun endTransaction(drawContext: t2.b_2, previousSize: Long) {
        drawContext.a().q()
        drawContext.j(previousSize)
    }

    /**
     * Multiplication happens before the integer division: index 3, spacing 10, maxCount 4 and
     * remaining 2 give 30 / 4 = 7, plus 2 = 9. A maxCount of 0 throws ArithmeticException.
     */
    fun scaleAndOffset(index: Int, itemSpacing: Int, maxCount: Int, remaining: Int): Int =
        index * itemSpacing / maxCount + remaining

    fun completeWithBarcode(barcodeFormat: Int, spec: mh.EventBuilder): mh.c_2 {
        val errorDetails = zzfc()
        errorDetails.zza(barcodeFormat)
        spec.D(errorDetails.zzb())
        return spec.j()
    }

    fun completeWithVision(visionCode: Int, spec: mh.EventBuilder): mh.c_2 {
        val errorDetails = zzae()
        errorDetails.zza(visionCode)
        spec.D(errorDetails.zzb())
        return spec.j()
    }

    fun mergeOptions(
        extendedConfig: androidx.camera.core.impl.Config?,
        baseConfig: androidx.camera.core.impl.Config?,
    ): androidx.camera.core.impl.w0_2 {
        // When both configs are null, the constant w0_2.c is returned without building a bundle.
        if (extendedConfig == null && baseConfig == null) {
            return androidx.camera.core.impl.w0_2.c
        }
        // The bundle starts as a copy of baseConfig, so any option in extendedConfig overrides
        // baseConfig's entry for the same key.
        val mutableOptionsBundle =
            if (baseConfig != null) androidx.camera.core.impl.u0_2.c(baseConfig) else androidx.camera.core.impl.u0_2.b()
        // Only keys listed by extendedConfig pass through mergeOption; keys found only in
        // baseConfig keep the entries copied from it.
        if (extendedConfig != null) {
            for (option in extendedConfig.listOptions() as Set<androidx.camera.core.impl.c_2>) {
                mergeOption(mutableOptionsBundle, baseConfig, extendedConfig, option)
            }
        }
        return androidx.camera.core.impl.w0_2.a(mutableOptionsBundle)
    }

    fun mergeOption(
        mutableOptionsBundle: androidx.camera.core.impl.u0_2,
        baseConfig: androidx.camera.core.impl.Config?,
        extendedConfig: androidx.camera.core.impl.Config,
        option: androidx.camera.core.impl.c_2,
    ) {
        // For this one key, both ranges are merged field by field instead of replaced. Each
        // non-null field in extendedConfig wins, and a zero maxOutputs keeps baseConfig's value.
        if (option == androidx.camera.core.impl.p0_2.u) {
            // Example: base range lower 10, upper 20, maxOutputs 2 and extended range lower null,
            // upper 30, maxOutputs 0 merge to lower 10, upper 30, maxOutputs 2.
            var range = extendedConfig.retrieveOption(option, null) as o0.a_2?
            val baseRange = baseConfig?.retrieveOption(option, null) as o0.a_2?
            val optionPriority = extendedConfig.getOptionPriority(option)
            if (range != null) {
                if (baseRange != null) {
                    val builder = yd.l_2(baseRange)
                    val lowerBound = range.a
                    if (lowerBound != null) {
                        builder.b = lowerBound
                    }
                    val upperBound = range.b
                    if (upperBound != null) {
                        builder.c = upperBound
                    }
                    val defaultValue = range.c
                    if (defaultValue != null) {
                        builder.d = defaultValue
                    }
                    val maxOutputs = range.d
                    if (maxOutputs != 0) {
                        builder.a = maxOutputs
                    }
                    range = builder.c()
                }
            } else {
                // When extendedConfig has no range, baseConfig's range is used but extendedConfig's
                // priority is still kept.
                range = baseRange
            }
            mutableOptionsBundle.d(option, optionPriority, range)
        } else {
            // Any other key is taken from extendedConfig with its own priority, replacing the
            // copied base entry.
            mutableOptionsBundle.d(option, extendedConfig.getOptionPriority(option), extendedConfig.retrieveOption(option))
        }
    }

    fun runDefault(
        mutex: c1.d2_2,
        block: Function2<Any?, Any?, Any?>,
        continuation: so.d_2,
    ): Any? =
        mutex.b(c1.t1.Default, block, continuation)

    /**
     * The flag goes to the compat controller first; the window colour is set only when a window
     * exists.
     */
    fun applyStatusBarColor(controller: ad.b_2, color: Long, drawDecorFitsSystemWindows: Boolean) {
        val colorTransform = ad.c_2.b
        val impl = controller as ad.a_2
        val compatController = impl.b
        compatController?.a(drawDecorFitsSystemWindows)
        val window: Window? = impl.a
        if (window != null) {
            var statusBarColor = color
            // The colour passes through ad.c_2.b only when the flag is true and the controller's
            // a.j() is not true; otherwise the given colour is used unchanged.
            if (drawDecorFitsSystemWindows && !(compatController != null && compatController.a.j())) {
                statusBarColor = (colorTransform.invoke(r2.x_2(color)) as r2.x_2).a
            }
            window.setStatusBarColor(androidx.compose.ui.graphics.a_2.G(statusBarColor))
        }
    }

    /**
     * Each channel gets a cm.d_2 handler whose second argument (0, 1 or 2) selects the call; a
     * null api passes null as the handler for all three channels.
     */
    fun registerFirebaseAppHost(binaryMessenger: xl.f_2, api: cm.e_2?) {
        ra.j_2(
            binaryMessenger,
            "dev.flutter.pigeon.FirebaseAppHostApi.setAutomaticDataCollectionEnabled", xl.x_2(), null
        ).w(if (api != null) cm.d_2(api, 0) else null)
        ra.j_2(
            binaryMessenger,
            "dev.flutter.pigeon.FirebaseAppHostApi.setAutomaticResourceManagementEnabled", xl.x_2(), null
        ).w(if (api != null) cm.d_2(api, 1) else null)
        ra.j_2(binaryMessenger, "dev.flutter.pigeon.FirebaseAppHostApi.delete", xl.x_2(), null)
            .w(if (api != null) cm.d_2(api, 2) else null)
    }

    /**
     * Same pattern as registerFirebaseAppHost, but the three channels share the single cm.h_2.d
     * value instead of a new xl.x_2 each.
     */
    fun registerFirebaseCoreHost(binaryMessenger: xl.f_2, api: cm.g_2?) {
        val json = cm.h_2.d
        ra.j_2(
            binaryMessenger,
            "dev.flutter.pigeon.FirebaseCoreHostApi.initializeApp", json, null
        ).w(if (api != null) cm.f_2(api, 0) else null)
        ra.j_2(
            binaryMessenger,
            "dev.flutter.pigeon.FirebaseCoreHostApi.initializeCore", json, null
        ).w(if (api != null) cm.f_2(api, 1) else null)
        ra.j_2(
            binaryMessenger,
            "dev.flutter.pigeon.FirebaseCoreHostApi.optionsFromResource", json, null
        ).w(if (api != null) cm.f_2(api, 2) else null)
    }

    /**
     * The Kotlin class is converted with k_2.K before the two-argument create, so extras reach the
     * factory; createViewModelRaw below ignores extras and uses the one-argument create.
     */
    fun createViewModel(
        factory: androidx.lifecycle.n1_2,
        modelClass: hp.c_2,
        extras: f6.c_2,
    ): androidx.lifecycle.l1_2 =
        factory.create(kotlin.jvm.internal.k_2.K(modelClass), extras)

    fun createViewModelRaw(
        factory: androidx.lifecycle.n1_2,
        modelClass: Class<*>,
        extras: f6.c_2,
    ): androidx.lifecycle.l1_2 =
        factory.create(modelClass)

    fun addListener(readableConfig: androidx.camera.core.impl.a1_2, listener: x.f0_2) {
        readableConfig.p().findOptions(listener)
    }

    /**
     * No platform capture result is wrapped here, so there is none to return.
     */
    fun getCaptureResult(): CaptureResult? = null

    /**
     * getCaptureType and getSurfaceOccupancyPriority read without a default; the other readers
     * below supply e0.b0_2.c, 0 or false for a missing option.
     */
    fun getCaptureType(options: androidx.camera.core.impl.q1_2): androidx.camera.core.impl.s1 =
        options.retrieveOption(androidx.camera.core.impl.q1_2.F) as androidx.camera.core.impl.s1

    fun getDynamicRange(options: androidx.camera.core.impl.q1_2): e0.b0_2 =
        options.retrieveOption(androidx.camera.core.impl.n0_2.l, e0.b0_2.c) as e0.b0_2

    fun getSurfaceOccupancyPriority(options: androidx.camera.core.impl.q1_2): Int =
        options.retrieveOption(androidx.camera.core.impl.q1_2.A) as Int

    fun getSurfaceOccupancyPriorityOrZero(options: androidx.camera.core.impl.q1_2): Int =
        options.retrieveOption(androidx.camera.core.impl.q1_2.A, 0) as Int

    fun isHighResolutionDisabled(options: androidx.camera.core.impl.q1_2): Boolean =
        options.retrieveOption(androidx.camera.core.impl.q1_2.E, false) as Boolean

    fun isZslDisabled(options: androidx.camera.core.impl.q1_2): Boolean =
        options.retrieveOption(androidx.camera.core.impl.q1_2.D, false) as Boolean

    /**
     * If both are b4.b_2, b's field a is kept with b's alpha, unless that alpha is NaN, in which
     * case b4.m_2(a, 0) supplies it. If only one is b4.b_2, that one is returned, b first;
     * otherwise b.c merges with b4.m_2(a, 1).
     */
    fun mergeBrush(a: b4.n_2, b: b4.n_2): b4.n_2 =
        if (b is b4.b_2 && a is b4.b_2) {
            val resolvedAlpha = b.a()
            val fallback = b4.m_2(a, 0)
            val alpha = if (resolvedAlpha.isNaN()) (fallback.invoke() as Number).toFloat() else resolvedAlpha
            b4.b_2(b.a, alpha)
        } else if (b is b4.b_2) {
            b
        } else if (a is b4.b_2) {
            a
        } else {
            b.c(b4.m_2(a, 1))
        }

    fun getValue(
        readableConfig: androidx.camera.core.impl.a1_2,
        key: androidx.camera.core.impl.c_2,
    ): Any? = readableConfig.p().retrieveOption(key)

    fun getValueOr(
        readableConfig: androidx.camera.core.impl.a1_2,
        key: androidx.camera.core.impl.c_2,
        default: Any?,
    ): Any? =
        readableConfig.p().retrieveOption(key, default)

    fun toPixelInt(value: Float, density: c4.b_2): Int {
        val px = density.R(value)
        // Any infinite result, positive or negative, becomes Int.MAX_VALUE; finite values round to
        // the nearest int.
        return if (px.isInfinite()) Int.MAX_VALUE else Math.round(px)
    }

    fun spToPx(textUnit: Long, density: c4.b_2): Float {
        // The unit tag must equal 4294967296L, otherwise check throws IllegalStateException.
        check(c4.n_2.a(c4.m_2.b(textUnit), 4294967296L)) { "Only Sp can convert to Px" }
        // Below this font scale the linear conversion applies; above it a non-linear table may be used.
        if (!(density.M() >= 1.03f)) {
            val sp = c4.m_2.c(textUnit)
            return density.M() * sp
        }
        val converter = d4.b_2.a(density.M())
        val sp = c4.m_2.c(textUnit)
        // Without a converter for this scale, the linear product is used even above 1.03.
        return if (converter == null) density.M() * sp else converter.b(sp)
    }

    fun convertOffset(packedValue: Long, density: c4.b_2): Long {
        // The sentinel value passes through unchanged; other values have both halves converted
        // with density.G and are repacked.
        if (packedValue == 9205357640488583168L) {
            return 9205357640488583168L
        }
        val width = density.G(q2.f_2.d(packedValue))
        val height = density.G(q2.f_2.b(packedValue))
        return vq.i_2.b(width, height)
    }

    fun spToPxFloat(textUnit: Long, density: c4.b_2): Float {
        check(c4.n_2.a(c4.m_2.b(textUnit), 4294967296L)) { "Only Sp can convert to Px" }
        return density.R(density.q(textUnit))
    }

    fun convertPackedOffset(packedValue: Long, density: c4.b_2): Long {
        if (packedValue == 9205357640488583168L) {
            return 9205357640488583168L
        }
        // x comes from the high 32 bits read as float bits, and y from c4.g_2.a; both go through
        // density.R before being packed with lp.f0_2.e.
        val x = density.R(java.lang.Float.intBitsToFloat((packedValue shr 32).toInt()))
        val y = density.R(c4.g_2.a(packedValue))
        return lp.f0_2.e(x, y)
    }

    fun dpToSp(dp: Float, density: c4.b_2): Long {
        // Mirrors spToPx: below font scale 1.03, 24 dp at scale 1.0 become 24 with the 4294967296L
        // tag; above it, the converter's a is used when one exists.
        if (!(density.M() >= 1.03f)) {
            return e0.d_2.N0(4294967296L, dp / density.M())
        }
        val converter = d4.b_2.a(density.M())
        return e0.d_2.N0(4294967296L, if (converter != null) converter.a(dp) else dp / density.M())
    }

    fun sumFour(w: Int, x: Int, y: Int, z: Int): Int = w + x + y + z

    /**
     * oo.w_2.a(n) plus chunkSize, times total; Int overflow wraps without error.
     */
    fun scaleLong(n: Long, chunkSize: Int, total: Int): Int = (oo.w_2.a(n) + chunkSize) * total

    fun formatIntString(prefix: String, n: Int, suffix: String): String =
        StringBuilder(prefix).append(n).append(suffix).toString()

    fun formatUri(prefix: String, uri: Uri): String = StringBuilder(prefix).append(uri).toString()

    fun formatFragment(prefix: String, fragment: androidx.fragment.app.i0_2, suffix: String): String =
        StringBuilder(prefix).append(fragment).append(suffix).toString()

    /**
     * These append to the caller's builder, so sb is changed as well as read.
     */
    fun appendLongToString(sb: StringBuilder, n: Long, suffix: String): String =
        sb.append(n).append(suffix).toString()

    /**
     * suffix is appended before ch, whatever the parameter order suggests.
     */
    fun appendCharToString(sb: StringBuilder, suffix: String, ch: Char): String =
        sb.append(suffix).append(ch).toString()
}
