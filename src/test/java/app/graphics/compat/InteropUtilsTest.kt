package app.graphics.compat

import android.net.Uri
import android.os.Binder
import android.os.Parcel
import androidx.camera.core.impl.d0_2
import androidx.camera.core.impl.p0_2
import androidx.camera.core.impl.q1_2
import androidx.camera.core.impl.s1
import androidx.camera.core.impl.u0_2
import androidx.camera.core.impl.w0_2
import app.activity.BaseActivity
import cm.CoreHostApi
import engine.MessageBus
import engine.ReplySink
import messaging.StandardCodec
import o0.a_2
import offsets.OffsetPacking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InteropUtilsTest {
    @Test
    fun cameraOptionsMergeWithSelectorsFieldByField() {
        val a = u0_2.b().apply { d(p0_2.u, d0_2.REQUIRED, a_2(null, "resA", null, 0)); e(q1_2.A, 1) }
        val b = u0_2.b().apply { e(p0_2.u, a_2("ratioB", "resB", "filterB", 2)); e(q1_2.A, 9); e(q1_2.D, true) }
        val merged = InteropUtils.mergeOptions(a, b)
        val selector = merged.v(p0_2.u) as a_2
        assertEquals(listOf("ratioB", "resA", "filterB", 2), listOf(selector.a, selector.b, selector.c, selector.d))
        assertEquals(d0_2.REQUIRED, merged.i0(p0_2.u))
        assertEquals(listOf(1, true), listOf(merged.v(q1_2.A), merged.v(q1_2.D)))
        assertSame(w0_2.c, InteropUtils.mergeOptions(null, null))
        assertEquals(9, InteropUtils.mergeOptions(null, b).v(q1_2.A))
        val onlyA = a_2(null, null, null, 0)
        assertSame(onlyA, InteropUtils.mergeOptions(u0_2.b().apply { e(p0_2.u, onlyA) }, u0_2.b()).v(p0_2.u))
    }

    @Test
    fun cameraConfigGetters() {
        val config = app.common.CameraConfigProxy().apply { this.config.e(q1_2.F, s1.PREVIEW); this.config.e(q1_2.A, 3) }
        assertEquals(listOf<Any?>(s1.PREVIEW, 3, 3, e0.b0_2.c, false, false),
            listOf(InteropUtils.getConfig(config), InteropUtils.getFormat(config), InteropUtils.getIntDefaultZero(config),
                InteropUtils.getFlavor(config), InteropUtils.getBooleanD(config), InteropUtils.getBooleanE(config)))
        assertEquals(listOf(3, 7), listOf(InteropUtils.getValue(config, q1_2.A), InteropUtils.getValueOr(config, q1_2.D, 7)))
        val seen = ArrayList<Any>()
        InteropUtils.addListener(config) { seen.add(it) }
        assertEquals(listOf(q1_2.y, q1_2.F, q1_2.A), seen)
    }

    @Test
    fun firebaseCoreChannelsAnswerDart() {
        val bus = MessageBus()
        InteropUtils.registerFirebaseCoreHost(bus, CoreHostApi())
        var reply: Any? = null
        fun send(method: String, args: Any?) = bus.dispatch("dev.flutter.pigeon.FirebaseCoreHostApi.$method", StandardCodec.INSTANCE.encode(args)) {
            reply = StandardCodec.INSTANCE.decode(it?.apply { rewind() })
        }
        send("initializeApp", listOf("app", mapOf("apiKey" to "k")))
        send("initializeCore", null)
        assertEquals(listOf(listOf(mapOf("name" to "app", "options" to mapOf("apiKey" to "k")))), reply)
        InteropUtils.registerFirebaseAppHost(bus, CoreHostApi())
        bus.dispatch("dev.flutter.pigeon.FirebaseAppHostApi.delete", StandardCodec.INSTANCE.encode(listOf("app"))) { reply = it }
        assertNotNull(reply)
        InteropUtils.registerFirebaseCoreHost(bus, null)
        send("initializeCore", null)
        assertNull(reply)
    }

    @Test
    fun statusBarColourIsSetOnTheWindow() {
        val window = Robolectric.buildActivity(BaseActivity::class.java).setup().get().window
        InteropUtils.applyStatusBarColor(ad.a_2(window), 0xFFFF0000L shl 32, false)
        assertEquals(0xFFFF0000.toInt(), window.statusBarColor)
    }

    @Test
    fun unitConversions() {
        val density = c4.b_2(2f, 2f)
        val sp14 = e0.d_2.N0(4294967296L, 14f)
        assertEquals(listOf(Int.MAX_VALUE, 3), listOf(InteropUtils.toPixelInt(Float.POSITIVE_INFINITY, density), InteropUtils.toPixelInt(1.4f, density)))
        assertEquals(listOf(28f, 56f, 14f), listOf(InteropUtils.spToPx(sp14, density), InteropUtils.spToPxFloat(sp14, density), c4.m_2.c(InteropUtils.dpToSp(28f, density))))
        assertEquals(28f, InteropUtils.spToPx(sp14, c4.b_2(1f, 2f)), 0f)
        assertThrows(IllegalStateException::class.java) { InteropUtils.spToPx(e0.d_2.N0(8589934592L, 1f), density) }
        assertEquals(9205357640488583168L, InteropUtils.convertOffset(9205357640488583168L, density))
        assertEquals(OffsetPacking.pack(1f, 2f), InteropUtils.convertOffset(OffsetPacking.pack(2f, 4f), density))
        assertEquals(OffsetPacking.pack(4f, 8f), InteropUtils.convertPackedOffset(OffsetPacking.pack(2f, 4f), density))
    }

    @Test
    fun textBrushMerge() {
        val brushA = r2.z0_2()
        val brushB = r2.z0_2()
        val merged = InteropUtils.mergeBrush(b4.b_2(brushA, 0.5f), b4.b_2(brushB, Float.NaN)) as b4.b_2
        assertEquals(listOf<Any>(brushB, 0.5f), listOf(merged.a, merged.b))
        val colour = b4.c_2(1L)
        assertSame(merged, InteropUtils.mergeBrush(merged, colour))
        assertSame(colour, InteropUtils.mergeBrush(b4.l_2.a, colour))
        assertSame(colour, InteropUtils.mergeBrush(colour, b4.l_2.a))
    }

    @Test
    fun viewModelsComeFromTheFactory() {
        val factory = androidx.lifecycle.n1_2()
        assertTrue(InteropUtils.createViewModel(factory, androidx.lifecycle.l1_2::class, f6.c_2()) is androidx.lifecycle.l1_2)
        assertNotNull(InteropUtils.createViewModelRaw(factory, androidx.lifecycle.l1_2::class.java, f6.c_2()))
    }

    @Test
    fun stringBinderAndArithmeticHelpers() {
        assertEquals("a3b", InteropUtils.concatWithInt("a", 3, "b").toString())
        assertEquals("a3b", InteropUtils.formatIntString("a", 3, "b"))
        assertEquals("u:content://x", InteropUtils.formatUri("u:", Uri.parse("content://x")))
        assertEquals("x5s", InteropUtils.appendLongToString(StringBuilder("x"), 5, "s"))
        assertEquals("xs!", InteropUtils.appendCharToString(StringBuilder("x"), "s", '!'))
        val log = StringBuilder("x")
        InteropUtils.logBuilder(log, "y", "Tag")
        assertEquals("xy", log.toString())
        assertEquals(listOf(9, 10, 6), listOf(InteropUtils.scaleAndOffset(3, 10, 4, 2), InteropUtils.sumFour(1, 2, 3, 4), InteropUtils.scaleLong(300, 1, 2)))
        assertEquals("barcode:7", InteropUtils.completeWithBarcode(7, mh.EventBuilder()).details)
        val parcel = Parcel.obtain().apply { writeStrongBinder(Binder()); setDataPosition(0) }
        assertNotNull(InteropUtils.readBinderInterface(parcel))
    }
}
