/*
 * Implements many unrelated one-argument callbacks in one class, choosing the behaviour by the
 * integer kind and casting target and argument to whatever that kind needs. invoke(Any?) is the
 * entry point: it routes the effect kinds to the DisposableEffectScope overload, handles several
 * kinds inline, and sends every other kind to handleCompletion with the parameter treated as a
 * Throwable. The effect overload registers a listener or observer and returns a disposer for the
 * teardown, while handleCompletion undoes registrations or delivers results when a job finishes.
 * An instance holds no mutable state of its own, and a kind that does not match the captured
 * values fails with a ClassCastException at its first cast.
 */
package app.util2

import android.content.Context
import android.graphics.Typeface
import android.view.Choreographer
import android.view.View
import android.view.Window
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.callbacks.ReplayCallback
import app.channels.CompletionSink
import app.composables.TrackedLambda
import app.disposal.DisposeCallback
import app.effects.EffectDisposer
import app.effects.IndexedDisposer
import app.fonts.DefaultFontFamily
import app.fonts.FontFamilyResolver
import app.fonts.GenericFontFamily
import app.fonts.ImmutableTypefaceResult
import app.fonts.TypefaceRequest
import app.fonts.TypefaceRequestCache
import app.fonts.TypefaceResult
import app.futures.ResultCompleter
import app.geometry.Bounds
import app.handlers.HandlerDispatcher
import app.hierarchy.Hierarchies
import app.layout.BoundsConsumer
import app.layout.NodeLambda
import app.navgraph.StartDestinations
import app.navigation.AnimationBuilder
import app.navigation.Destination
import app.navigation.DestinationGraph
import app.navigation.HostNavigationController
import app.navigation.NavigationController
import app.navigation.NavigationOptionsBuilder
import app.navigation.PopUpToBuilder
import app.navstate.NavigatorHandle
import app.paging.AccessorState
import app.paging.BlockState
import app.paging.LoadType
import app.paging.PagingState
import app.paging.PendingRequest
import app.popup.PopupWindowLayout
import app.popup.PositionProvider
import app.replay.ReplayRecorder
import app.replayroot.RecorderHandle
import app.replayroot.RootViewRecorder
import app.runtime.DisposableEffectResult
import app.runtime.DisposableEffectScope
import app.runtime.ObservableState
import app.status.StatusTracker
import app.textinput.CommitTextCommand
import app.textinput.ComposingRegionCommand
import app.textinput.DeleteAllCommand
import app.textinput.DeleteCodePointsCommand
import app.textinput.DeleteSurroundingCommand
import app.textinput.EditCommand
import app.textinput.EditProcessor
import app.textinput.FinishComposingCommand
import app.textinput.MergedLambdas
import app.textinput.SelectionCommand
import app.textinput.SetComposingTextCommand
import app.textinput.WrappedInputConnection
import app.typefaces.TypefaceFactory
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Lambda shared by several call sites; [kind] selects the behaviour and
 * [target] / [argument] carry the captured values.
 */
class DispatchingLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Removes the callback from the dispatcher's pending list while holding the dispatcher's lock,
     * so the removal cannot interleave with other code that touches that list under the same lock.
     */
    private fun removeFrameCallback() {
        val dispatcher = target as UiDispatcher
        val callback = argument as Choreographer.FrameCallback
        synchronized(dispatcher.lock) {
            dispatcher.frameCallbacks.remove(callback)
        }
    }

    /**
     * Runs when a job or future finishes, with cause null on normal completion. Kinds 3, 4, 5, 17
     * and 24 tear down or report a specific registration, and any other kind forwards argument to
     * a CompletionSink and ignores cause.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun handleCompletion(cause: Throwable?) {
        when (kind) {
            3 -> {
                // Kind 3 disposes a text input session: it sets the disposed flag under the
                // session lock, releases the delegate of every connection still reachable, and
                // only then stops platform input, outside the lock.
                val session = target as TextInputSession
                synchronized(session.lock) {
                    session.disposed = true
                    val connections = session.connections
                    val size = connections.size
                    if (size > 0) {
                        val content = connections.content
                        var i = 0
                        // The do-while is entered only when size is above zero, so index 0 is
                        // valid; weak references the garbage collector has already cleared yield
                        // null and are skipped.
                        do {
                            val connection = (content[i] as WeakReference<*>).get() as WrappedInputConnection?
                            if (connection != null) {
                                val delegate = connection.delegate
                                if (delegate != null) {
                                    // Nulling the delegate after disposing it means that a later
                                    // pass over the same connection finds null and does not
                                    // dispose it a second time.
                                    connection.disposeDelegate(delegate)
                                    connection.delegate = null
                                }
                            }
                        } while (++i < size)
                    }
                    // Clearing the list also drops the weak references, so a disposed session
                    // keeps no connections.
                    session.connections.clear()
                }
                (argument as TextInputHost).service.platform.stopInput()
            }
            // Kind 4 drops a frame callback from a dispatcher's own list instead of touching the
            // choreographer.
            4 -> removeFrameCallback()
            // Kind 5 removes the callback directly from the choreographer it was posted to.
            5 -> (target as FrameClock).choreographer.removeFrameCallback(argument as Choreographer.FrameCallback)
            // Kind 17 bridges a Deferred to a ResultCompleter. On cancellation it cancels the
            // wrapped future, other failures are passed on as exceptions, and on success it copies
            // the completed value. getCompleted is reached only when cause is null, so the
            // Deferred finished normally and returns its value instead of throwing.
            17 -> {
                if (cause != null) {
                    val completer = target as ResultCompleter
                    if (cause is CancellationException) {
                        completer.attempted = true
                        val future = completer.future
                        // The completer's fields are cleared only when cancel(true) reports
                        // success; if the future is missing or already finished, they are left as
                        // they were.
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellation = null
                        }
                    } else {
                        completer.setException(cause)
                    }
                } else {
                    (target as ResultCompleter).set((argument as Deferred<*>).getCompleted())
                }
            }
            // Kind 24 removes a runnable that is still queued on the handler, if there is one.
            24 -> (target as HandlerDispatcher).handler.removeCallbacks(argument as Runnable)
            else -> (target as CompletionSink).accept(argument)
        }
    }

    /**
     * Kinds 2, 6 to 10, 12, 15, 21 and 23 are handled inline here. The effect kinds are sent to
     * the overload, and every remaining kind is treated as a completion handler.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // These are the effect kinds, so for them p1 must be a DisposableEffectScope or the
            // cast fails.
            0, 1, 11, 13, 14, 20, 22 -> {
                return invoke(p1 as DisposableEffectScope)
            }
            // Kind 2 ignores p1 and builds a new session on each call.
            2 -> {
                return TextInputSession(target as InputConnectionOwner, NodeLambda(argument as TextInputHost, 4))
            }
            // Kind 6 stores the content on a composition that is not yet disposed. On the first
            // call it records the lifecycle and registers the composition as its observer. Later
            // calls set the content right away only once the lifecycle has reached at least
            // CREATED; otherwise the content is just stored.
            6 -> {
                val owners = p1 as ViewOwners
                val composition = target as LifecycleComposition
                if (!composition.disposed) {
                    val lifecycle = owners.lifecycleOwner.lifecycle
                    val content = argument as Function2<*, *, *>
                    composition.content = content
                    if (composition.lifecycle == null) {
                        composition.lifecycle = lifecycle
                        lifecycle.addObserver(composition)
                    } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        composition.original.setContent(
                            TrackedLambda(-2000640158, CompositionContentLambda(composition, content, 1), true)
                        )
                    }
                }
                return Unit
            }
            // Kind 7 resolves a typeface synchronously. A null or default family uses the platform
            // default face, and a generic family is looked up by name. Any other family type
            // leaves result null and ends in the exception below.
            7 -> {
                val resolver = target as FontFamilyResolver
                val request = argument as TypefaceRequest
                val fontFamily = request.fontFamily
                val factory = resolver.platformResolver.factory
                val weight = request.fontWeight
                val style = request.fontStyle
                var result: ImmutableTypefaceResult? = null
                if (fontFamily == null || fontFamily is DefaultFontFamily) {
                    // A factory mode of 0 uses createSimple, and every other mode uses
                    // createWeighted.
                    val typeface = when (factory.mode) {
                        0 -> TypefaceFactory.createSimple(null, weight, style)
                        else -> TypefaceFactory.createWeighted(null, weight, style)
                    }
                    result = ImmutableTypefaceResult(typeface, true)
                } else if (fontFamily is GenericFontFamily) {
                    val typeface = when (factory.mode) {
                        0 -> TypefaceFactory.createSimple(fontFamily.name, weight, style)
                        else -> {
                            // Try a weight-specific family name first, e.g. "sans-serif-light"
                            val name = fontFamily.name
                            // Integer division of the weight by 100 picks the suffix. For example,
                            // 300 gives 3 and "-light", 500 gives "-medium", 700 gives 7 and the
                            // plain name, 900 gives "-black", and 50 gives 0 and "-thin". Weights
                            // of 1100 or more keep the plain name.
                            val styledName = when (weight.weight / 100) {
                                in 0..1 -> name + "-thin"
                                in 2..3 -> name + "-light"
                                4 -> name
                                5 -> name + "-medium"
                                in 6..7 -> name
                                in 8..10 -> name + "-black"
                                else -> name
                            }
                            var loaded: Typeface? = null
                            if (styledName.isNotEmpty()) {
                                val typeface = TypefaceFactory.createWeighted(styledName, weight, style)
                                // Only accept it if the platform did not fall back to a default face
                                if (typeface != Typeface.create(Typeface.DEFAULT, lp.f0_2.E(weight, style))
                                    && typeface != TypefaceFactory.createWeighted(null, weight, style)
                                ) {
                                    loaded = typeface
                                }
                            }
                            // The fallback uses the unsuffixed family name with the requested
                            // weight and style.
                            loaded ?: TypefaceFactory.createWeighted(fontFamily.name, weight, style)
                        }
                    }
                    result = ImmutableTypefaceResult(typeface, true)
                }
                // This is null only for families that are neither default nor generic.
                if (result == null) {
                    throw IllegalStateException("Could not load font")
                }
                return result
            }
            // Kind 8 records a finished result under the cache lock. A non-cacheable result
            // removes any earlier entry for the request, so a stale typeface is not served. p1
            // must be an ImmutableTypefaceResult or the cast fails.
            8 -> {
                val typefaceResult = p1 as TypefaceResult
                val cache = target as TypefaceRequestCache
                val request = argument as TypefaceRequest
                synchronized(cache.lock) {
                    val immutable = typefaceResult as ImmutableTypefaceResult
                    if (immutable.cacheable) {
                        cache.results.put(request, immutable)
                    } else {
                        cache.results.remove(request)
                    }
                }
                return Unit
            }
            // Kind 9 formats one line of an edit-command log. The command that is the same object
            // as target is marked with " > ", and the others get three spaces so the columns line
            // up. Text commands report only the text length, never the text itself.
            9 -> {
                val command = p1 as EditCommand
                val prefix = if (target as EditCommand === command) " > " else "   "
                argument as EditProcessor
                val description = when (command) {
                    is CommitTextCommand ->
                        "CommitTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingTextCommand ->
                        "SetComposingTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is ComposingRegionCommand, is DeleteSurroundingCommand, is DeleteCodePointsCommand,
                    is SelectionCommand, is FinishComposingCommand, is DeleteAllCommand -> command.toString()
                    else -> {
                        // simpleName is null for anonymous classes, hence the fallback label.
                        val name = command::class.simpleName
                        "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                    }
                }
                return prefix + description
            }
            // Kind 10 combines the incoming bounds with the captured bounds and pushes the result
            // to the consumer.
            10 -> {
                val bounds = p1 as Bounds
                (target as BoundsConsumer).update(bounds.combine(argument as Bounds))
                return Unit
            }
            // Kind 12 configures navigation options. The enter and exit animations come from the
            // shared animation builder, and the pop animations are set explicitly to -1.
            12 -> {
                val builder = p1 as NavigationOptionsBuilder
                val animations = AnimationBuilder()
                MergedLambdas.navAnimations.invoke(animations)
                val options = builder.options
                options.enterAnim = animations.enter
                options.exitAnim = animations.exit
                options.popEnterAnim = -1
                options.popExitAnim = -1
                val destination = target as Destination
                val controller = argument as NavigationController
                // Pop to the start destination unless the current destination's parent is part of this graph
                val popToStart = destination is DestinationGraph &&
                    Hierarchies.of(destination).none { it == controller.currentDestination()?.parent }
                // When the pop applies, it targets the graph's start destination, non-inclusive by
                // default. The shared popUpTo builder may then override inclusive and saveState,
                // and those values are copied back onto the options builder.
                if (popToStart) {
                    val startId = StartDestinations.find(controller.graph()).id
                    val popUpTo = MergedLambdas.navPopUpTo
                    builder.popUpToId = startId
                    builder.inclusive = false
                    val popUpToBuilder = PopUpToBuilder()
                    popUpTo.invoke(popUpToBuilder)
                    builder.inclusive = popUpToBuilder.inclusive
                    builder.saveState = popUpToBuilder.saveState
                }
                return Unit
            }
            // Kind 15 decides whether to queue a paging load request. If a pending request for the
            // same load type exists, it is updated in place, so this code never queues a second
            // one. For example, an APPEND while blocked with REQUIRES_REFRESH is queued but
            // returns false, and a REFRESH clears its error, is queued and returns true.
            15 -> {
                val state = p1 as AccessorState
                val loadType = target as LoadType
                val pagingState = argument as PagingState
                val pending = state.pendingRequests
                val existing = pending.firstOrNull { it.loadType == loadType }
                var added = false
                if (existing != null) {
                    existing.pagingState = pagingState
                } else {
                    val blockState = state.blockStates[loadType.ordinal]
                    if (blockState == BlockState.REQUIRES_REFRESH && loadType != LoadType.REFRESH) {
                        pending.addLast(PendingRequest(loadType, pagingState))
                    } else if (blockState == BlockState.UNBLOCKED || loadType == LoadType.REFRESH) {
                        if (loadType == LoadType.REFRESH) {
                            // Clearing the stored refresh error first lets a refresh be queued
                            // even right after a failed refresh.
                            state.errors[LoadType.REFRESH.ordinal] = null
                        }
                        // For other load types, a stored error blocks queueing until something
                        // clears it.
                        if (state.errors[loadType.ordinal] == null) {
                            pending.addLast(PendingRequest(loadType, pagingState))
                            added = true
                        }
                    }
                }
                return added
            }
            // Kind 21 refreshes the tracker's observable state from its current value before
            // forwarding the boolean, so the wrapped callback sees the updated state.
            21 -> {
                val value = p1 as Boolean
                val tracker = target as StatusTracker
                tracker.state.value = tracker.currentValue()
                (argument as (Any?) -> Any?).invoke(value)
                return Unit
            }
            // Kind 23 starts recording a root view once it is ready. It builds a recorder bound to
            // that view and the captured window, attaches it as a draw listener and stores a
            // handle under the view. Any failure is logged and not rethrown.
            23 -> {
                val view = p1 as View
                try {
                    val recorder = target as ReplayRecorder
                    val mainHandler = recorder.mainHandler
                    val dateProvider = recorder.options.dateProvider
                    val frameInterval = recorder.options.replayConfig.frameInterval
                    val callback = ReplayCallback(recorder, view, argument as Window, 12)
                    val rootRecorder = RootViewRecorder(view, mainHandler, dateProvider, frameInterval, callback)
                    val root = rootRecorder.view
                    val observer = root.viewTreeObserver
                    // Adding a listener to a ViewTreeObserver that is no longer alive throws,
                    // hence the check. The handle is stored even when the listener was not
                    // attached.
                    if (observer != null && observer.isAlive) {
                        root.viewTreeObserver?.addOnDrawListener(rootRecorder)
                    }
                    recorder.rootRecorders.put(view, RecorderHandle(rootRecorder))
                } catch (e: Throwable) {
                    (target as ReplayRecorder).options.logger.log("Session Replay onDecorViewReady failed: $e.")
                }
                return Unit
            }
            else -> {
                // Every remaining kind takes p1 as a completion cause, so a p1 that is neither
                // null nor a Throwable fails the cast.
                handleCompletion(p1 as Throwable?)
                return Unit
            }
        }
    }

    /**
     * Performs the effect's setup and returns an object whose disposal undoes it. The numeric
     * argument passed to each disposer selects that disposer's own behaviour and is unrelated to
     * this class's kind.
     */
    fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            0 -> {
                val context = target as Context
                val callbacks = argument as ConfigurationCallbacks
                // The callbacks are registered on the application context, while the disposer
                // receives the original context to unregister them later.
                context.applicationContext.registerComponentCallbacks(callbacks)
                return EffectDisposer(8, context, callbacks)
            }
            1 -> {
                val context = target as Context
                val callbacks = argument as ResourceCallbacks
                context.applicationContext.registerComponentCallbacks(callbacks)
                return EffectDisposer(9, context, callbacks)
            }
            11 -> {
                val popup = target as PopupWindowLayout
                // The position is refreshed right after the provider is set, so the popup is
                // positioned by the new provider at once.
                popup.setPositionProvider(argument as PositionProvider)
                popup.refreshPosition()
                return IndexedDisposer(2)
            }
            13 -> {
                val controller: NavigationController = target as HostNavigationController
                val owner = argument as LifecycleOwner
                // The observer moves only when the owner changes, so a repeat run with the same
                // owner does not register it twice.
                if (owner != controller.lifecycleOwner) {
                    val previous = controller.lifecycleOwner
                    val observer = controller.lifecycleObserver
                    previous?.lifecycle?.removeObserver(observer)
                    controller.lifecycleOwner = owner
                    owner.lifecycle.addObserver(observer)
                }
                return IndexedDisposer(3)
            }
            14 -> {
                // Kind 14 does no setup and only returns the disposer for the captured state and
                // handle.
                return EffectDisposer(11, target as ObservableState, argument as NavigatorHandle)
            }
            20 -> {
                return DisposeCallback(target as StatusTracker, 11)
            }
            else -> {
                // From invoke this branch is reached only for kind 22. It adds the observer now
                // and returns a disposer that holds both the lifecycle and the observer.
                val lifecycle = target as Lifecycle
                val observer = argument as LifecycleObserver
                lifecycle.addObserver(observer)
                return EffectDisposer(12, lifecycle, observer)
            }
        }
    }
}
