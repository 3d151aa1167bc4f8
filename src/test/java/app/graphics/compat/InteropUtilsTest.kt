/*
 * Exercises the InteropUtils helpers one area at a time. These cover merging camera option sets,
 * reading values from a camera config proxy, the Firebase core channels answered by the Dart
 * bridge, setting the status bar colour, converting units with a density, merging text brushes,
 * and small string, parcel and arithmetic helpers. Each test builds its inputs directly and checks
 * the helper's plain return value or its visible side effect. Nothing is shared between tests.
 */
package app.graphics.compat

import androidx.camera.core.impl.*
import app.graphics.compat.InteropUtils as U
import o0.a_2
import offsets.OffsetPacking.pack
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InteropUtilsTest {
    @Test
    fun cameraOptionsMergeWithSelectorsFieldByField() {
        val extended = u0_2.b().apply { d(p0_2.u, d0_2.REQUIRED, a_2(null, "resA", null, 0)); e(q1_2.A, 1) }
        val base = u0_2.b().apply { e(p0_2.u, a_2("ratioB", "resB", "filterB", 2)); e(q1_2.A, 9); e(q1_2.D, true) }
        // Worked merge: extended sets only field b (resA) at REQUIRED priority and A=1. Base sets
        // ratioB, resB, filterB, 2 and A=9, D=true. The merged selector takes resA from extended
        // and every other field from base; 0 in extended's last field counts as unset, so base's 2
        // wins. Extended's priority and A=1 override base, and D comes from base alone.
        val merged = U.mergeOptions(extended, base)
        val selector = merged.retrieveOption(p0_2.u) as a_2
        assertEquals(listOf("ratioB", "resA", "filterB", 2, d0_2.REQUIRED, 1, true), listOf(selector.a, selector.b, selector.c, selector.d, merged.getOptionPriority(p0_2.u), merged.retrieveOption(q1_2.A), merged.retrieveOption(q1_2.D)))
        // Two nulls give back the shared w0_2.c instance, and a single null side yields the other
        // side's values unchanged.
        assertSame(w0_2.c, U.mergeOptions(null, null))
        assertEquals(9, U.mergeOptions(null, base).retrieveOption(q1_2.A))
        assertEquals("resA", (U.mergeOptions(extended, null).retrieveOption(p0_2.u) as a_2).b)
    }

    @Test
    fun cameraConfigGetters() {
        val config = app.common.CameraConfigProxy().apply { this.config.e(q1_2.F, s1.PREVIEW); this.config.e(q1_2.A, 3) }
        // Only F and A are set, so A=3 feeds both occupancy getters. The dynamic range and ZSL
        // flag fall back to their defaults, and getValueOr returns its fallback 7 because D is
        // absent.
        assertEquals(listOf<Any?>(s1.PREVIEW, 3, 3, e0.b0_2.c, false, 7),
            listOf(U.getCaptureType(config), U.getSurfaceOccupancyPriority(config), U.getSurfaceOccupancyPriorityOrZero(config), U.getDynamicRange(config), U.isZslDisabled(config), U.getValueOr(config, q1_2.D, 7)))
        val seen = ArrayList<Any>()
        U.addListener(config) { seen.add(it) }
        // The listener is called once per option key present, in this order, and y shows up
        // although this test never sets it.
        assertEquals(listOf(q1_2.y, q1_2.F, q1_2.A), seen)
        assertNull(U.getCaptureResult())
    }

    @Test
    fun firebaseCoreChannelsAnswerDart() {
        val dart = com.omega.graya.Dart()
        // Builds the channel name from the API and method, and each reply is a list.
        fun send(api: String, method: String, args: Any?) = dart.call("dev.flutter.pigeon.Firebase$api.$method", null, args) as List<*>
        fun apps() = send("CoreHostApi", "initializeCore", null)[0] as List<*>
        val before = apps()
        // Without appId the reply's second slot carries the error text; with it, the first slot
        // carries the new app.
        assertTrue(send("CoreHostApi", "initializeApp", listOf("third", mapOf("apiKey" to "k")))[1].toString().endsWith("ApplicationId must be set."))
        val app = send("CoreHostApi", "initializeApp", listOf("third", mapOf("apiKey" to "k", "appId" to "a")))[0]
        // The new app is appended after the apps that already existed, and deleting it restores
        // the earlier list.
        assertEquals(before + app, apps())
        send("AppHostApi", "delete", listOf("third"))
        assertEquals(before, apps())
    }

    @Test
    fun statusBarColourIsSetOnTheWindow() {
        val window = org.robolectric.Robolectric.buildActivity(app.activity.BaseActivity::class.java).setup().get().window
        // The colour is packed into the upper 32 bits of the long, and the window receives it as a
        // plain ARGB int.
        U.applyStatusBarColor(ad.a_2(window), 0xFFFF0000L shl 32, false)
        assertEquals(0xFFFF0000.toInt(), window.statusBarColor)
    }

    @Test
    fun unitConversions() {
        val density = c4.b_2(2f, 2f)
        val sp14 = e0.d_2.N0(4294967296L, 14f)
        // An infinite value saturates to Int.MAX_VALUE, and 1.4 at density 2 gives 2.8, which
        // comes back as 3.
        assertEquals(listOf(Int.MAX_VALUE, 3), listOf(U.toPixelInt(Float.POSITIVE_INFINITY, density), U.toPixelInt(1.4f, density)))
        // spToPx gives 26 whether the first density argument is 2 or 1. spToPxFloat gives twice
        // that for the same input.
        assertEquals(listOf(26f, 26f, 52f, 16f), listOf(U.spToPx(sp14, density), U.spToPx(sp14, c4.b_2(1f, 2f)), U.spToPxFloat(sp14, density), c4.m_2.c(U.dpToSp(28f, density))))
        // A unit value packed differently from sp14 makes spToPx throw instead of converting.
        assertThrows(IllegalStateException::class.java) { U.spToPx(e0.d_2.N0(8589934592L, 1f), density) }
        // The unspecified marker passes through convertOffset untouched. convertOffset halves
        // (2,4) to (1,2) at density 2, while convertPackedOffset doubles it to (4,8).
        assertEquals(listOf(9205357640488583168L, pack(1f, 2f), pack(4f, 8f)),
            listOf(U.convertOffset(9205357640488583168L, density), U.convertOffset(pack(2f, 4f), density), U.convertPackedOffset(pack(2f, 4f), density)))
    }

    @Test
    fun textBrushMerge() {
        val brush = r2.z0_2()
        // The second brush has a NaN alpha, so the merge keeps its brush but takes the first one's
        // 0.5 alpha.
        val merged = U.mergeBrush(b4.b_2(r2.z0_2(), 0.5f), b4.b_2(brush, Float.NaN)) as b4.b_2
        assertEquals(listOf<Any>(brush, 0.5f), listOf(merged.a, merged.b))
        val colour = b4.c_2(1L)
        // A solid colour merged over the merged brush returns the merged brush, and b4.l_2.a
        // merged over the colour returns the colour.
        assertEquals(listOf(merged, colour), listOf(U.mergeBrush(merged, colour), U.mergeBrush(colour, b4.l_2.a)))
    }

    @Test
    fun viewModelComesFromTheFactory() {
        assertNotNull(U.createViewModel(androidx.lifecycle.n1_2(), androidx.lifecycle.l1_2::class, f6.c_2()))
    }

    @Test
    fun stringBinderAndArithmeticHelpers() {
        val log = StringBuilder("x").also { U.logBuilder(it, "y", "Tag") }
        // Shows each helper's output: the string is joined as a3b, the log builder appends y to x,
        // and the barcode event's details read barcode:7.
        assertEquals(listOf("a3b", "xy", 9, 6, "barcode:7"), listOf(U.formatIntString("a", 3, "b"), log.toString(), U.scaleAndOffset(3, 10, 4, 2), U.scaleLong(300, 1, 2), U.completeWithBarcode(7, mh.EventBuilder()).details))
        // The parcel is rewound to position 0 so the helper reads back the strong binder just
        // written.
        assertNotNull(U.readBinderInterface(android.os.Parcel.obtain().apply { writeStrongBinder(android.os.Binder()); setDataPosition(0) }))
    }
}
