/*
 * Runs CallbackRunnable through different constructor shapes and checks which callback each one
 * reaches and with what arguments. It also tests the combined future l_2, built from child
 * futures. Callback results are gathered in got and compared in call order at the end of each
 * test.
 */
package ipc.callback

import android.app.*
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import androidx.work.impl.foreground.SystemForegroundService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.omega.graya.MainActivity
import i0.l_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class CallbackRunnableTest {
    private val got = mutableListOf<Any?>()

    /**
     * Listeners run directly on the calling thread through Runnable::run, so completion is seen
     * without a looper; mustSucceed decides whether one child's failure fails the whole list.
     */
    private fun all(vararg futures: l_2, mustSucceed: Boolean = true) = l_2(arrayListOf(*futures), mustSucceed, Runnable::run)
    /**
     * With no children it completes at once, and its value is an empty list.
     */
    private fun done() = all()
    private fun pending() = l_2(arrayListOf(done()), true) {} // its listener never runs

    @Test
    fun resultNavigationIntCallbackAndAlarm() {
        CallbackRunnable(ResultCallback { code, _ -> got += code }, 1, Bundle(), 0).run()
        val tabs = object : CustomTabsCallback() { override fun onNavigationEvent(e: Int, b: Bundle?) { got += e } }
        CallbackRunnable(t.h_2(tabs), 2, null, 1).run()
        val holder = media.util.ListenerHolder(null)
        // No listener is set on the holder yet, so code 9 never reaches got.
        CallbackRunnable(null, 9, holder, 4).run()
        holder.listener = g9.a_2 { got += it }
        CallbackRunnable(null, 3, holder, 4).run()
        // The callback gets the id and the intent, recorded together as "4a".
        CallbackRunnable(la.j_2 { id, i -> got.add("$id${i.action}") }, Intent("a"), 4).run()
        assertEquals(listOf(1, 2, 3, "4a"), got)
    }

    @Test
    fun listFutureGetsEveryValue() = assertEquals(listOf(listOf<Any>(), listOf()), all(done(), done()).get())

    @Test
    fun listFutureFailsOrCancelsOnlyWhenAllMustSucceed() {
        val failed = pending().apply { f.b(IOException()) }
        // With mustSucceed the child's IOException surfaces as the cause of ExecutionException;
        // without it the failed child's slot reads null and the others keep their values.
        assertTrue(assertThrows(ExecutionException::class.java) { all(failed, done()).get() }.cause is IOException)
        assertEquals(listOf(null, listOf<Any>()), all(failed, done(), mustSucceed = false).get())
        // Cancelling one child makes the combined future cancelled.
        assertTrue(all(pending().apply { cancel(false) }).isCancelled)
    }

    @Test
    fun permissionResultsBeforeApi23() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).apply {
            requestedPermissions = arrayOf("p.A")
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
        }
        activity.engine.activityBinding.addPermissionsResultListener { code, _, grants -> got.add(code to grants.toList()) }
        // Only p.A is marked granted in the package info, so the listener receives request code 7
        // with 0 for p.A and -1 for p.B.
        CallbackRunnable(activity, 7, arrayOf("p.A", "p.B"), 3).run()
        assertEquals(listOf(7 to listOf(0, -1)), got)
    }

    @Test
    fun emojiInitCallbacksGetSuccessOrTheFailure() {
        val callback = object : x5.j_2 {
            override fun b() { got += "ok" }
            override fun a(cause: Throwable?) { got += cause }
        }
        // The single-callback form reports success; the list form with a cause passes that same
        // throwable to each callback.
        CallbackRunnable(callback, 1).run()
        val cause = IllegalStateException()
        CallbackRunnable(listOf(callback), 2, cause).run()
        assertEquals(listOf("ok", cause), got)
    }

    @Test
    fun foregroundServiceNotifiesAndBottomSheetSettles() {
        val service = Robolectric.buildService(SystemForegroundService::class.java).get()
        val notification = Notification()
        // The service's NotificationManager must hold this very Notification object under id 5.
        CallbackRunnable(service, 5, notification, 7).run()
        assertSame(notification, shadowOf(service.getSystemService(NotificationManager::class.java)).getNotification(5))
        val sheet = BottomSheetBehavior<android.view.View>()
        // The sheet must end in the requested state.
        CallbackRunnable(sheet, BottomSheetBehavior.STATE_EXPANDED, null, 8).run()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
    }
}
