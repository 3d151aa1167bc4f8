/*
 * Tests PluginCallbackHandler, which wraps a target with a case number and answers through several
 * interface methods. Most tests go through send and read the reply list, checking auth sign-in,
 * map renderer setup and web view callbacks. The rest call other entry points directly and inspect
 * the target, covering key events, view class matching, activity results, snapshots, node identity
 * and network errors.
 */
package app.bridge

import android.graphics.*
import android.os.Looper
import android.view.View
import android.webkit.*
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import io.flutter.plugins.firebase.auth.*
import io.flutter.plugins.googlemaps.*
import io.intercom.android.sdk.activities.IntercomSheetActivity
import media.util.RendererInitializer
import okhttp3.*
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class PluginCallbackHandlerTest {
    private val replies = ArrayList<List<Any?>>()
    private val reply = ck.a_2 { replies.add(it) }

    /**
     * The main looper is idled so that replies posted to it arrive before the newest reply is
     * removed and returned.
     */
    private fun send(target: Any?, kind: Int, message: Any?): List<Any?> {
        PluginCallbackHandler(target, kind).e(message, reply)
        shadowOf(Looper.getMainLooper()).idle()
        return replies.removeAt(replies.size - 1)
    }

    @Test
    fun secondFactorSignIn() {
        g_2.c["resolver"] = tg.g_2(tg.g_2.User("uid-1"), "app1", "session")
        // Case 2 looks up the resolver under the first element. The reply carries uid-1, and the
        // current user of app1 becomes uid-1.
        assertEquals(listOf("uid-1"), send(null, 2, arrayListOf("resolver", o0_2("verification", "123456"), null)))
        assertEquals("uid-1", FirebaseAuth.getInstance(kg.h_2.f("app1")).currentUserId)
        g_2.d["totp"] = sg.h0_2("654321")
        // The same resolver also signs in when the second element is null and the third names an
        // entry stored beforehand.
        assertEquals(listOf("uid-1"), send(null, 2, arrayListOf("resolver", null, "totp")))
    }

    @Test
    fun signInWithoutResolver() {
        // An unknown resolver key gives an error reply whose second element is this message.
        assertEquals("Resolver not found", send(null, 2, arrayListOf("missing", null, null))[1])
    }

    @Test
    fun mapRendererInitializedOnce() {
        val initializer = RendererInitializer(RuntimeEnvironment.getApplication())
        // The first request replies with its renderer. A second request, even for another
        // renderer, gets an error.
        assertEquals(listOf(r1_2.LEGACY), send(initializer, 4, arrayListOf(r1_2.LEGACY)))
        assertEquals("Renderer already initialized", send(initializer, 4, arrayListOf(r1_2.LATEST))[1])
    }

    @Test
    fun webViewHandlersReply() {
        val registrar = mm.n0_2()
        val calls = ArrayList<Any>()
        val geolocation = GeolocationPermissions.Callback { origin, allow, retain -> calls.addAll(listOf(origin, allow, retain)) }
        // Cases 6, 8, 7 and 9 each reply with one null. Meanwhile the callbacks record the hide
        // and the geolocation answer, and the registrar gains entries for ids 5 and 6.
        assertEquals(listOf(listOf(null), listOf(null), listOf(null), listOf(null)), listOf(
            send(mm.p_2(registrar), 6, listOf(WebChromeClient.CustomViewCallback { calls.add("hidden") })),
            send(mm.p_2(registrar), 8, listOf(geolocation, "https://a", true, false)),
            send(mm.t_2(registrar), 7, listOf(5L)), send(mm.p_2(registrar), 9, listOf(6L, "channel"))))
        assertEquals(listOf("hidden", "https://a", true, false), calls)
        assertTrue(registrar.b.get(5L) is mm.s_2 && (registrar.b.get(6L) as mm.z_2).channelName == "channel")
    }

    @Test
    fun keyEventReplyHandled() {
        val handled = ArrayList<Boolean>()
        val keyEvents = RendererInitializer(null).apply { onKeyEventHandled = { handled.add(it) } }
        val handler = PluginCallbackHandler(PluginCallbackHandler(keyEvents, 0), 0)
        // A handled value of true gives true, while a missing field or a null reply both give
        // false.
        listOf(JSONObject("{\"handled\":true}"), JSONObject("{}"), null).forEach(handler::f)
        assertEquals(listOf(true, false, false), handled)
    }

    @Test
    fun clearAuthCacheResult() {
        PluginCallbackHandler(io.flutter.plugins.googlesignin.m_2(reply), 0).d(i0.l_2(ArrayList<Any>(), true, Runnable::run))
        assertEquals(listOf(listOf(null)), replies)
    }

    @Test
    fun httpEventListenerFactory() {
        val call = OkHttpClient().newCall(Request.Builder().url("http://localhost/").build())
        assertSame(EventListener.NONE, PluginCallbackHandler(EventListener.NONE, 0).create(call))
    }

    @Test
    fun viewClassTest() {
        val handler = PluginCallbackHandler(arrayOf<Class<*>>(TextView::class.java), 0)
        val app = RuntimeEnvironment.getApplication()
        // A TextView matches the listed class and a plain View does not.
        assertEquals(listOf(true, false), listOf(TextView(app), View(app)).map(handler::b))
    }

    @Test
    fun intercomSheetResult() {
        val activity = Robolectric.buildActivity(IntercomSheetActivity::class.java).setup().get()
        PluginCallbackHandler(activity, 0).a(i.a_2(7, null))
        assertTrue(shadowOf(activity).resultCode == 7 && activity.isFinishing)
    }

    @Test
    fun directCallbacks() {
        val bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888)
        PluginCallbackHandler(y1_2(reply), 0).onSnapshotReady(bitmap)
        // The reply holds encoded image bytes that decode back to the bitmap 3 pixels wide. A null
        // bitmap gives an error reply instead.
        val png = replies.removeAt(0)[0] as ByteArray
        assertEquals(3, BitmapFactory.decodeByteArray(png, 0, png.size).width)
        PluginCallbackHandler(y1_2(reply), 0).onSnapshotReady(null)
        assertEquals("Snapshot failure", replies.removeAt(0)[1])

        val node = io.flutter.view.j_2()
        // Identity decides: the wrapped node matches itself but not a fresh node.
        assertEquals(listOf(true, false), listOf(node, io.flutter.view.j_2()).map { PluginCallbackHandler(node, 0).isSameNode(it) })

        val errors = ArrayList<Any?>()
        val owner = io.c_2.Hop().apply { d = io.c_2.Hop(); d.c = d; d.c.G = d; d.listener = java.util.function.BiConsumer { e, s -> errors.addAll(listOf(e, s)) } }
        PluginCallbackHandler(io.c_2(owner, "request"), 0).onNetworkError(null)
        // A null network error still reaches the listener as NETWORK_ERROR, together with the
        // request tag.
        assertEquals(listOf(ao.d_2.NETWORK_ERROR, "request"), errors)
    }
}
