package app.util2

import android.Manifest
import android.app.Activity
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.fonts.FontFamilyResolver
import app.fonts.FontWeight
import app.fonts.GenericFontFamily
import app.fonts.ImmutableTypefaceResult
import app.fonts.TypefaceRequest
import app.fonts.TypefaceRequestCache
import app.futures.ResultCompleter
import app.navigation.Destination
import app.navigation.DestinationGraph
import app.navigation.HostNavigationController
import app.navigation.NavigationOptionsBuilder
import app.paging.AccessorState
import app.paging.BlockState
import app.paging.LoadType
import app.paging.PagingState
import app.replay.ReplayRecorder
import app.runtime.DisposableEffectScope
import app.status.StatusTracker
import app.textinput.AnnotatedString
import app.textinput.CommitTextCommand
import app.textinput.DeleteAllCommand
import app.textinput.EditProcessor
import app.textinput.WrappedInputConnection
import app.typefaces.TypefaceFactory
import composition.Composition
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DispatchingLambdaTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val scope = DisposableEffectScope()

    private fun owner(state: Lifecycle.State) = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = state }
    }

    @Test
    fun textInputSession() {
        val host = TextInputHost(TextInputHost.Service(TextInputHost.Platform()))
        val session = DispatchingLambda(2, InputConnectionOwner(), host).invoke(null) as TextInputSession
        val connection = WrappedInputConnection(View(context).onCreateInputConnection(android.view.inputmethod.EditorInfo()) ?: android.view.inputmethod.BaseInputConnection(View(context), false))
        session.connections.add(WeakReference(connection))
        DispatchingLambda(3, session, host).invoke(null)
        assertTrue(session.disposed && session.connections.isEmpty() && connection.delegate == null)
        assertFalse(host.service.platform.inputActive)

        val commit = CommitTextCommand(AnnotatedString("hello"), 1)
        assertEquals(" > CommitTextCommand(text.length=5, newCursorPosition=1)", DispatchingLambda(9, commit, EditProcessor()).invoke(commit))
        assertEquals("   DeleteAllCommand()", DispatchingLambda(9, commit, EditProcessor()).invoke(DeleteAllCommand))
        assertTrue((DispatchingLambda(9, commit, EditProcessor()).invoke(object : app.textinput.EditCommand {}) as String).startsWith("   Unknown EditCommand: "))
    }

    @Test
    fun typefaceResolution() {
        val weighted = FontFamilyResolver(FontFamilyResolver.Platform(TypefaceFactory(1)))
        val simple = FontFamilyResolver(FontFamilyResolver.Platform(TypefaceFactory(0)))
        val request = TypefaceRequest(GenericFontFamily("serif"), FontWeight(700), 1, 0, null)
        val bold = DispatchingLambda(7, simple, request).invoke(null) as ImmutableTypefaceResult
        assertEquals(Typeface.BOLD_ITALIC, bold.value.style)
        assertTrue((DispatchingLambda(7, weighted, request.copy(fontWeight = FontWeight(300))).invoke(null) as ImmutableTypefaceResult).cacheable)
        val plain = DispatchingLambda(7, simple, request.copy(fontFamily = null)).invoke(null) as ImmutableTypefaceResult
        assertTrue(plain.cacheable)
        assertThrows(IllegalStateException::class.java) { DispatchingLambda(7, simple, request.copy(fontFamily = app.fonts.FontFamily())).invoke(null) }

        val cache = TypefaceRequestCache()
        DispatchingLambda(8, cache, request).invoke(bold)
        assertSame(bold, cache.results[request])
        DispatchingLambda(8, cache, request).invoke(ImmutableTypefaceResult(Typeface.DEFAULT, false))
        assertNull(cache.results[request])
    }

    @Test
    fun androidHooks() {
        val callbacks = ConfigurationCallbacks()
        val disposer = DispatchingLambda(0, context, callbacks).invoke(scope) as app.runtime.DisposableEffectResult
        context.onConfigurationChanged(Configuration().apply { fontScale = 2f })
        assertEquals(2f, callbacks.configuration!!.fontScale)
        disposer.dispose()
        context.onConfigurationChanged(Configuration().apply { fontScale = 3f })
        assertEquals(2f, callbacks.configuration!!.fontScale)

        val frame = Choreographer.FrameCallback { }
        val dispatcher = UiDispatcher().apply { frameCallbacks.add(frame) }
        DispatchingLambda(4, dispatcher, frame).invoke(null)
        assertTrue(dispatcher.frameCallbacks.isEmpty())
        var frames = 0
        val choreographer = Choreographer.getInstance()
        val counted = Choreographer.FrameCallback { frames++ }
        choreographer.postFrameCallback(counted)
        DispatchingLambda(5, FrameClock(choreographer), counted).invoke(null)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals(0, frames)

        val composition = LifecycleComposition(Composition())
        val created = owner(Lifecycle.State.CREATED)
        val content = { _: Any?, _: Any? -> Unit }
        DispatchingLambda(6, composition, content).invoke(ViewOwners(created))
        assertSame(created.lifecycle, composition.lifecycle)
        DispatchingLambda(6, composition, content).invoke(ViewOwners(created))
        assertEquals(-2000640158, (composition.original.content as app.composables.TrackedLambda).key)

        val popup = app.popup.PopupWindowLayout()
        DispatchingLambda(11, popup, app.popup.PositionProvider()).invoke(scope)
        assertTrue(popup.positionProvider != null && popup.refreshes == 1)
    }

    @Test
    fun navigation() {
        val graph = DestinationGraph(10)
        val start = Destination(11).apply { parent = graph }
        graph.start = start
        val controller = HostNavigationController(graph).apply { current = start }
        val builder = NavigationOptionsBuilder()
        DispatchingLambda(12, DestinationGraph(20), controller).invoke(builder)
        assertEquals(11, builder.popUpToId)
        assertTrue(builder.saveState && builder.options.enterAnim == android.R.anim.fade_in && builder.options.popExitAnim == -1)
        val inside = NavigationOptionsBuilder()
        DispatchingLambda(12, graph, controller).invoke(inside)
        assertEquals(-1, inside.popUpToId)

        val first = owner(Lifecycle.State.STARTED)
        val second = owner(Lifecycle.State.RESUMED)
        DispatchingLambda(13, controller, first).invoke(scope)
        DispatchingLambda(13, controller, second).invoke(scope)
        assertEquals(0, (first.lifecycle as LifecycleRegistry).observerCount)
        assertEquals(Lifecycle.State.RESUMED, controller.hostState)
    }

    @Test
    fun pagingRequestQueue() {
        val state = AccessorState()
        fun request(type: LoadType) = DispatchingLambda(15, type, PagingState()).invoke(state)
        assertEquals(true, request(LoadType.APPEND))
        assertEquals(false, request(LoadType.APPEND))
        assertEquals(1, state.pendingRequests.size)
        state.blockStates[LoadType.PREPEND.ordinal] = BlockState.REQUIRES_REFRESH
        assertEquals(false, request(LoadType.PREPEND))
        assertEquals(2, state.pendingRequests.size)
        state.errors[LoadType.REFRESH.ordinal] = Exception()
        state.blockStates[LoadType.REFRESH.ordinal] = BlockState.COMPLETED
        assertEquals(true, request(LoadType.REFRESH))
        state.pendingRequests.clear()
        state.errors[LoadType.APPEND.ordinal] = Exception()
        assertEquals(false, request(LoadType.APPEND))
        assertTrue(state.pendingRequests.isEmpty())
    }

    @Test
    fun futureBridges() {
        val done = CompletableFuture<Any?>()
        val deferred = CompletableDeferred("value")
        DispatchingLambda(17, ResultCompleter(ResultCompleter.Safe(done)), deferred).invoke(null)
        assertEquals("value", done.get())
        val cancelled = CompletableFuture<Any?>()
        val completer = ResultCompleter(ResultCompleter.Safe(cancelled)).apply { tag = "t" }
        DispatchingLambda(17, completer, deferred).invoke(CancellationException())
        assertTrue(cancelled.isCancelled && completer.attempted && completer.tag == null)
        val failed = CompletableFuture<Any?>()
        DispatchingLambda(17, ResultCompleter(ResultCompleter.Safe(failed)), deferred).invoke(Error("e"))
        assertTrue(failed.isCompletedExceptionally && !failed.isCancelled)

        var ran = false
        val handler = Handler(Looper.getMainLooper())
        val runnable = Runnable { ran = true }
        handler.postDelayed(runnable, 10)
        DispatchingLambda(24, app.handlers.HandlerDispatcher(handler), runnable).invoke(null)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        assertFalse(ran)
        val sunk = ArrayList<Any?>()
        DispatchingLambda(30, app.channels.CompletionSink { sunk += it }, "arg").invoke(null)
        assertEquals(listOf("arg"), sunk)
    }

    @Test
    fun permissionState() {
        val tracker = StatusTracker(context, Manifest.permission.CAMERA)
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val forwarded = ArrayList<Any?>()
        DispatchingLambda(21, tracker, { v: Any? -> forwarded += v }).invoke(false)
        assertEquals(true, tracker.state.value)
        assertEquals(listOf(false), forwarded)
        val lifecycle = owner(Lifecycle.State.STARTED).lifecycle as LifecycleRegistry
        val observer = androidx.lifecycle.LifecycleEventObserver { _, _ -> }
        val disposer = DispatchingLambda(22, lifecycle, observer).invoke(scope) as app.runtime.DisposableEffectResult
        assertEquals(1, lifecycle.observerCount)
        disposer.dispose()
        assertEquals(0, lifecycle.observerCount)
    }

    @Test
    fun replayDecorViewHook() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = activity.window.decorView
        val logged = ArrayList<String>()
        val recorder = ReplayRecorder(Handler(Looper.getMainLooper()), ReplayRecorder.Options(null, ReplayRecorder.Config(1000), { logged += it }))
        DispatchingLambda(23, recorder, activity.window).invoke(view)
        view.viewTreeObserver.dispatchOnDraw()
        assertEquals(1, recorder.rootRecorders[view]!!.recorder.frames)
        DispatchingLambda(23, recorder, "not a window").invoke(view)
        assertTrue(logged.single().startsWith("Session Replay onDecorViewReady failed"))

        val bounds = ArrayList<app.geometry.Bounds>()
        DispatchingLambda(10, app.layout.BoundsConsumer { bounds += it }, app.geometry.Bounds(0f, 0f, 2f, 2f)).invoke(app.geometry.Bounds(1f, 1f, 3f, 3f))
        assertEquals(app.geometry.Bounds(0f, 0f, 3f, 3f), bounds.single())
    }
}
