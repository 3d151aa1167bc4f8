/*
 * Adapts one untyped target to many callback interfaces, and kind picks the behaviour where one
 * method serves several uses. Each method casts target to the type it needs and forwards to it, so
 * a handler works only for the methods that match the target it was built with, and a mismatch
 * throws ClassCastException. The e method dispatches on kind: 2 finishes a multi-factor sign-in
 * through a stored resolver, 4 starts map renderer setup once, and the rest run a web view
 * callback and answer reply with a list. f and onSnapshotReady turn platform results into replies
 * for a key event and a map snapshot.
 */
package app.bridge

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzabj
import com.google.firebase.auth.FirebaseAuth
import io.flutter.plugins.firebase.auth.o0_2
import io.flutter.plugins.googlemaps.r1_2
import io.flutter.plugins.googlemaps.y1_2
import io.intercom.android.sdk.activities.IntercomSheetActivity
import java.io.ByteArrayOutputStream
import java.util.concurrent.ExecutionException
import media.util.RendererInitializer
import mm.n0_2
import okhttp3.Call
import okhttp3.EventListener
import org.json.JSONException
import org.json.JSONObject

class PluginCallbackHandler(val target: Any?, val kind: Int) : xl.c_2, xl.b_2, io.flutter.plugins.googlesignin.b_2, nm.b_2, i.b_2, jo.a_2, EventListener.Factory {
    override fun a(result: Any?) {
        IntercomSheetActivity.k(target as IntercomSheetActivity?, result as i.a_2?)
    }
    override fun accept(t: Any?) {
        com.google.android.material.datepicker.h_2.G(t)
        throw NullPointerException()
    }
    override fun b(child: View): Boolean {
        // Target must be an array of classes; the first class that child is an instance of gives
        // true, and an empty array gives false.
        for (cls in target as Array<Class<*>>) {
            if (cls.isInstance(child)) return true
        }
        return false
    }
    override fun create(call: Call): EventListener {
        return target as EventListener
    }
    override fun d(task: hg.n_2) {
        val result = target as io.flutter.plugins.googlesignin.t_2
        // Blocks the calling thread in task.get(); success calls b() on the result, while failure
        // reports an error with code "exception" and the cause's message, which may be null.
        try {
            task.get()
            (result as io.flutter.plugins.googlesignin.m_2).b()
        } catch (e: ExecutionException) {
            val exception = e.cause
            val error = io.flutter.plugins.googlesignin.j_2("exception", exception?.message)
            (result as io.flutter.plugins.googlesignin.m_2).a(error)
        } catch (e: InterruptedException) {
            val error = io.flutter.plugins.googlesignin.j_2("exception", e.message)
            (result as io.flutter.plugins.googlesignin.m_2).a(error)
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // for code further up the stack.
            Thread.currentThread().interrupt()
        }
    }
    override fun e(message: Any?, reply: ck.a_2) {
        // Kinds other than 2, 4, 6, 7 and 8 fall to the else branch, which treats target as
        // mm.p_2.
        when (this.kind) {
            2 -> {
                val auth = target as io.flutter.plugins.firebase.auth.v_2?
                val list = ArrayList<Any?>()
                // message holds, by position, the resolver id, the optional auth info and the mfa
                // session id.
                val args = message as ArrayList<*>
                val resolverId = args[0] as String?
                val authInfo = args[1] as o0_2?
                val mfaSessionId = args[2] as String?
                val result = io.flutter.plugins.firebase.auth.m_2(list, reply, 7)
                // Resolvers are looked up by id in the shared map g_2.c; an unknown or null id
                // gives an error reply, not an exception.
                val resolver = io.flutter.plugins.firebase.auth.g_2.c.get(resolverId) as sg.w_2?
                if (resolver == null) {
                    result.a(lp.f0_2.g0(Exception("Resolver not found")))
                } else {
                    // Auth info takes precedence; the stored assertion keyed by mfaSessionId is
                    // used only when auth info is null.
                    val assertion: sg.u_2? = if (authInfo != null) {
                        val credential = sg.z_2.s(authInfo.a, authInfo.b)
                        sg.e0_2(credential)
                    } else {
                        io.flutter.plugins.firebase.auth.g_2.d.get(mfaSessionId) as sg.u_2?
                    }
                    val firebaseResolver = resolver as tg.g_2
                    val instance = FirebaseAuth.getInstance(kg.h_2.f(firebaseResolver.c))
                    val session = firebaseResolver.e
                    // If authInfo was null and no assertion was stored under mfaSessionId, this
                    // throws NullPointerException before any sign-in call is made.
                    Preconditions.checkNotNull(assertion)
                    val user = firebaseResolver.b
                    Preconditions.checkNotNull(user)
                    // The two branches differ only in the assertion type and in h0_2 also passing
                    // instance.k; any other assertion type throws IllegalArgumentException.
                    val task = if (assertion is sg.e0_2) {
                        val api: zzabj = instance.e
                        val app = instance.a
                        val userId = user.b
                        Preconditions.checkNotEmpty(userId)
                        api.zza(app, session, assertion, userId, sg.i_2(instance))
                    } else {
                        if (assertion !is sg.h0_2) {
                            throw IllegalArgumentException("multiFactorAssertion must be either PhoneMultiFactorAssertion or TotpMultiFactorAssertion.")
                        }
                        val api: zzabj = instance.e
                        val app = instance.a
                        val userId = user.b
                        Preconditions.checkNotEmpty(userId)
                        api.zza(app, session, assertion, userId, instance.k, sg.i_2(instance))
                    }
                    // The sign-in task is chained through vf.a_2 with the resolver, and its
                    // outcome reaches reply through result via the c_2 listener.
                    task.continueWithTask(vf.a_2(firebaseResolver, 1))
                        .addOnCompleteListener(io.flutter.plugins.firebase.auth.c_2(result, 16))
                }
            }
            4 -> {
                val instance = target as RendererInitializer
                val list = ArrayList<Any?>()
                val rendererType = (message as ArrayList<*>)[0] as r1_2?
                val result = io.flutter.plugins.firebase.auth.m_2(list, reply, 11)
                // RendererInitializer.pendingResult is shared across instances and set before initialisation starts, so only
                // the first call proceeds; later calls, or an initialized instance, get an error
                // reply.
                if (!instance.initialized && RendererInitializer.pendingResult == null) {
                    RendererInitializer.pendingResult = result
                    // A null rendererType, or one other than LATEST or LEGACY, leaves renderer
                    // null, and it is passed on as null.
                    var renderer: se.n_2? = null
                    if (rendererType != null) {
                        when (rendererType) {
                            r1_2.LATEST -> renderer = se.n_2.LATEST
                            r1_2.LEGACY -> renderer = se.n_2.LEGACY
                            else -> {}
                        }
                    }
                    se.o_2.a(instance.context as Context?, renderer, instance)
                } else {
                    result.a(io.flutter.plugins.googlemaps.w_2(null, "Renderer already initialized", "Renderer initialization called multiple times"))
                }
            }
            6 -> {
                val webViewClient = target as mm.p_2
                val callback = (message as List<*>)[0] as WebChromeClient.CustomViewCallback
                // Success replies with a one-element list holding null; any Throwable is turned
                // into the error list by ug.e_2.h, so nothing is thrown back to the caller.
                val list: List<Any?> = try {
                    callback.onCustomViewHidden()
                    listOf<Any?>(null)
                } catch (e: Throwable) {
                    ug.e_2.h(e)
                }
                reply.f(list)
            }
            7 -> {
                val api = target as mm.c0_2
                val identifier = (message as List<*>)[0] as Long
                // Same reply shape as kind 6: a list holding null, or the error list from
                // ug.e_2.h.
                val list: List<Any?> = try {
                    val manager = ((api as mm.t_2).a as n0_2).b
                    // A new mm.s_2 wrapping api is handed to manager.a together with the
                    // identifier the caller sent.
                    manager.a(mm.s_2(api), identifier)
                    listOf<Any?>(null)
                } catch (e: Throwable) {
                    ug.e_2.h(e)
                }
                reply.f(list)
            }
            8 -> {
                val viewClient = target as mm.p_2
                val args = message as List<*>
                val callback = args[0] as GeolocationPermissions.Callback
                val origin = args[1] as String
                val allow = args[2] as Boolean
                val retain = args[3] as Boolean
                val list: List<Any?> = try {
                    // origin, allow and retain are read by position and passed unchanged to the
                    // geolocation callback.
                    callback.invoke(origin, allow, retain)
                    listOf<Any?>(null)
                } catch (e: Throwable) {
                    ug.e_2.h(e)
                }
                reply.f(list)
            }
            else -> {
                val view = target as mm.p_2
                val args = message as List<*>
                val identifier = args[0] as Long
                val name = args[1] as String
                val list: List<Any?> = try {
                    (view.a as n0_2).b.a(mm.z_2(name, view), identifier)
                    listOf<Any?>(null)
                } catch (e: Throwable) {
                    ug.e_2.h(e)
                }
                reply.f(list)
            }
        }
    }
    override fun f(message: Any?) {
        // target is another handler, and that handler's own target must be a RendererInitializer.
        val channelReply = target as PluginCallbackHandler
        // A null message, or JSON whose handled value is absent or not a boolean, counts as false.
        val handled = if (message != null) {
            try {
                (message as JSONObject).getBoolean("handled")
            } catch (e: JSONException) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
                false
            }
        } else {
            false
        }
        (channelReply.target as RendererInitializer).keyEventHandled(handled)
    }
    fun onNetworkError(error: Any?) {
        (target as io.c_2).a.d.c.G.c(ao.d_2.NETWORK_ERROR, (target as io.c_2).b)
    }
    fun onSnapshotReady(bitmap: Bitmap?) {
        val result = target as y1_2
        // A null bitmap gets a "Snapshot failure" error reply instead of data.
        if (bitmap == null) {
            result.a(io.flutter.plugins.googlemaps.w_2(null, "Snapshot failure", "Unable to take snapshot"))
        } else {
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the quality of 100 has no effect; the bitmap is recycled only
            // after its bytes are copied and cannot be drawn afterwards.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val byteArray = stream.toByteArray()
            bitmap.recycle()
            result.success(byteArray)
        }
    }
    fun isSameNode(other: Any?): Boolean {
        // Compares by reference, not with equals, so two nulls count as the same node.
        val node = target as io.flutter.view.j_2?
        return (other as io.flutter.view.j_2?) === node
    }
}
