/*
 * Drives DispatchingLambda, where the first constructor argument picks which action invoke runs on
 * the other two. The cases cover text input sessions, typeface resolution and caching,
 * configuration callbacks, composition content and navigation options. They also cover lifecycle
 * observer swapping, a paging request queue, future completion, permission state and replay
 * recording of a decor view. Each test builds the targets, invokes the lambda and checks the side
 * effects on those targets.
 */
package app.util2

import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.*
import app.fonts.*
import app.futures.ResultCompleter
import app.navigation.*
import app.paging.*
import app.runtime.DisposableEffectResult
import app.textinput.*
import java.util.concurrent.CompletableFuture
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DispatchingLambdaTest {
    /**
     * A getter, so every use reads the application of the current Robolectric run.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * One disposable effect scope is shared by the lambdas that register effects.
     */
    private val scope = app.runtime.DisposableEffectScope()

    private fun owner(state: Lifecycle.State) = object : LifecycleOwner {
        // createUnsafe skips LifecycleRegistry's main-thread check, and the state is set directly
        // without going through events.
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = state }
    }

    @Test
    fun textInputSession() {
        val host = TextInputHost(TextInputHost.Service(TextInputHost.Platform()))
        val session = DispatchingLambda(2, InputConnectionOwner(), host).invoke(null) as TextInputSession
        val connection = WrappedInputConnection(android.view.inputmethod.BaseInputConnection(android.view.View(context), false))
        session.connections.add(java.lang.ref.WeakReference(connection))
        // Kind 3 ends the session: it clears the connection list, detaches the delegate and turns
        // platform input off.
        DispatchingLambda(3, session, host).invoke(null)
        assertTrue(session.connections.isEmpty() && connection.delegate == null && !host.service.platform.inputActive)
        val commit = CommitTextCommand(AnnotatedString("hello"), 1)
        // Kind 9 describes the command; text.length is 5 because of "hello".
        assertEquals(" > CommitTextCommand(text.length=5, newCursorPosition=1)", DispatchingLambda(9, commit, EditProcessor()).invoke(commit))
    }

    @Test
    fun typefaceResolution() {
        val simple = FontFamilyResolver(FontFamilyResolver.Platform(app.typefaces.TypefaceFactory(0)))
        val request = TypefaceRequest(GenericFontFamily("serif"), FontWeight(700), 1, 0, null)
        val bold = DispatchingLambda(7, simple, request).invoke(null) as ImmutableTypefaceResult
        // Weight 700 with style 1 resolves to a bold italic typeface.
        assertEquals(android.graphics.Typeface.BOLD_ITALIC, bold.value.style)
        val cache = TypefaceRequestCache()
        DispatchingLambda(8, cache, request).invoke(bold)
        // Kind 8 stores the result in the cache under the request as its key.
        assertSame(bold, cache.results[request])
    }

    @Test
    fun androidHooks() {
        val callbacks = ConfigurationCallbacks()
        val disposer = DispatchingLambda(0, context, callbacks).invoke(scope) as DisposableEffectResult
        context.onConfigurationChanged(Configuration().apply { fontScale = 2f })
        // After dispose, later configuration changes no longer reach the callbacks, so the font
        // scale stays at 2.
        disposer.dispose()
        context.onConfigurationChanged(Configuration().apply { fontScale = 3f })
        assertEquals(2f, callbacks.configuration!!.fontScale)

        val composition = LifecycleComposition(composition.Composition())
        val created = ViewOwners(owner(Lifecycle.State.CREATED))
        // Runs twice with the same owner to check that repeated setup leaves the content a tracked
        // lambda with its fixed key.
        repeat(2) { DispatchingLambda(6, composition, { _: Any?, _: Any? -> }).invoke(created) }
        assertEquals(-2000640158, (composition.original.content as app.composables.TrackedLambda).key)
    }

    @Test
    fun navigation() {
        val graph = DestinationGraph(10)
        graph.start = Destination(11).apply { parent = graph }
        val controller = HostNavigationController(graph).apply { current = graph.start }
        val builder = NavigationOptionsBuilder()
        DispatchingLambda(12, DestinationGraph(20), controller).invoke(builder)
        // The options pop up to the start destination id 11, save state and use fade_in as the
        // enter animation.
        assertTrue(builder.popUpToId == 11 && builder.saveState && builder.options.enterAnim == android.R.anim.fade_in)
        val first = owner(Lifecycle.State.STARTED)
        DispatchingLambda(13, controller, first).invoke(scope)
        DispatchingLambda(13, controller, owner(Lifecycle.State.RESUMED)).invoke(scope)
        // Registering a second owner removes the controller's observer from the first one.
        assertEquals(0, (first.lifecycle as LifecycleRegistry).observerCount)
    }

    @Test
    fun pagingRequestQueue() {
        val state = AccessorState()
        fun request(type: LoadType) = DispatchingLambda(15, type, PagingState()).invoke(state)
        // A repeated APPEND request is refused while the first is still pending.
        assertEquals(listOf(true, false), listOf(request(LoadType.APPEND), request(LoadType.APPEND)))
        state.blockStates[LoadType.PREPEND.ordinal] = BlockState.REQUIRES_REFRESH
        // A PREPEND blocked by REQUIRES_REFRESH is refused.
        assertEquals(false, request(LoadType.PREPEND))
        state.errors[0] = Exception()
        state.blockStates[0] = BlockState.COMPLETED
        // REFRESH is accepted even with an error recorded and a COMPLETED block state.
        assertEquals(true, request(LoadType.REFRESH))
        // Three entries are expected although only two calls returned true, so a false return does
        // not by itself mean that nothing was queued.
        assertEquals(3, state.pendingRequests.size)
        state.pendingRequests.clear()
        state.errors[LoadType.APPEND.ordinal] = Exception()
        // Once an APPEND error is recorded, a new APPEND is refused even though the queue is
        // empty.
        assertEquals(false, request(LoadType.APPEND))
    }

    @Test
    fun futureBridges() {
        val done = CompletableFuture<Any?>()
        // Kind 17 completes the future with the completed deferred's value.
        DispatchingLambda(17, ResultCompleter(ResultCompleter.Safe(done)), kotlinx.coroutines.CompletableDeferred("v")).invoke(null)
        assertEquals("v", done.get())
        val cancelled = CompletableFuture<Any?>()
        // A CancellationException cancels the future instead of completing it exceptionally.
        DispatchingLambda(17, ResultCompleter(ResultCompleter.Safe(cancelled)), null).invoke(java.util.concurrent.CancellationException())
        assertTrue(cancelled.isCancelled)
    }

    @Test
    fun permissionState() {
        val tracker = app.status.StatusTracker(context, android.Manifest.permission.CAMERA)
        shadowOf(context).grantPermissions(android.Manifest.permission.CAMERA)
        // After the grant, kind 21 re-reads the permission and updates the tracker state to true.
        DispatchingLambda(21, tracker, { _: Any? -> }).invoke(false)
        assertEquals(true, tracker.state.value)
    }

    @Test
    fun replayDecorViewHook() {
        val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val view = activity.window.decorView
        val options = app.replay.ReplayRecorder.Options(null, app.replay.ReplayRecorder.Config(1000)) { }
        val recorder = app.replay.ReplayRecorder(Handler(Looper.getMainLooper()), options)
        // Kind 23 attaches a root recorder to the decor view of that window.
        DispatchingLambda(23, recorder, activity.window).invoke(view)
        // One draw pass on the view tree records exactly one frame.
        view.viewTreeObserver.dispatchOnDraw()
        assertEquals(1, recorder.rootRecorders[view]!!.recorder.frames)
    }
}
