/*
 * Checks the values that WindowSpyProvider returns for different integer kinds and through its
 * static hooks. These include the decor view class, the global root-view list and a listener hook
 * for added roots, the per-window tracker cache and a replay executor. They also include a
 * thread-check message, two repeatable animation specs, a constant and a background dispatcher.
 */
package app.ui.spy

import android.view.View
import app.analytics.AnalyticsHelper
import com.omega.graya.MainActivity
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import java.lang.reflect.Field
import java.util.concurrent.ScheduledExecutorService

@RunWith(RobolectricTestRunner::class)
class WindowSpyProviderTest {
    @Test
    fun rootViewsAndWindowSpying() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Kind 13 yields the class of the decor view.
        assertEquals(activity.window.decorView.javaClass, WindowSpyProvider(13).invoke())
        val spy = WindowSpyProvider.viewListHook.invoke() as hl.c_2
        val added = ArrayList<View>()
        spy.listeners.add { view, isAdded -> if (isAdded) added.add(view) }
        // Kind 10 yields a reflective Field, which is read from the object that kind 12 yields,
        // giving the list of root views.
        val views = (WindowSpyProvider(10).invoke() as Field).get(WindowSpyProvider(12).invoke()) as ArrayList<View>
        assertTrue(views.contains(activity.window.decorView))
        // Building a second activity adds one root view, which the hook listener records.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(1, added.size)

        val window = activity.window
        // A window with a callback keeps one tracker, so repeated lookups give the same instance.
        assertSame(AnalyticsHelper.getWindowTracker(window), AnalyticsHelper.getWindowTracker(window))
    }

    @Test
    fun windowWithoutCallbackGetsAFreshTracker() {
        val window = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.apply { callback = null }
        // With a null callback there is nowhere to keep the tracker, and each lookup creates a new
        // one.
        assertNotSame(AnalyticsHelper.getWindowTracker(window), AnalyticsHelper.getWindowTracker(window))
    }

    @Test
    fun replayExecutor() {
        val executor = WindowSpyProvider.replayExecutor.invoke() as ScheduledExecutorService
        // The task runs on the executor's own named thread.
        assertEquals("PostHogReplayThread", executor.submit<String> { Thread.currentThread().name }.get())
        // Shut down so that the executor's thread does not outlive the test.
        executor.shutdown()
    }

    @Test
    fun threadCheckMessages() {
        // The message embeds the name of the calling thread.
        assertEquals("Must not be called on a main thread, was called on ${Thread.currentThread().name}.", WindowSpyProvider(4).invoke())
    }

    @Test
    fun placeholderSpecs() {
        val specs = listOf(0, 1).map { WindowSpyProvider(it).invoke() as w0.f0_2<*> }
        // Kind 0 gives 600 ms with a 200 ms delay in reverse mode; kind 1 gives 1700 ms with a 200
        // ms delay in restart mode.
        assertEquals(listOf(600, 200, w0.e1_2.Reverse, 1700, 200, w0.e1_2.Restart), specs.flatMap { listOf(it.durationMillis, it.delayMillis, it.repeatMode) })
    }

    @Test
    fun constantsAndDispatchers() {
        assertEquals(33554432, WindowSpyProvider.secureSpy.invoke())
        // Kind 20 is expected to run on a Dispatchers.Default worker, and the thread name serves
        // as the failure message.
        val thread = runBlocking { withContext(WindowSpyProvider(20).invoke() as kotlinx.coroutines.CoroutineDispatcher) { Thread.currentThread().name } }
        assertTrue(thread, thread.startsWith("DefaultDispatcher-worker"))
    }
}
