/*
 * Routes one single-argument callback type to many unrelated behaviours. The integer kind picks a
 * branch of invoke, and target holds the captured object that the branch casts to the type it
 * needs. Several kinds forward to helper methods that switch on the same kind: dispatch for kinds
 * 0 and 11, handleFailure for the failure-completion kinds, and the DrawScope and RenderScope
 * overloads for layer and drawing kinds. Kind and target are fixed at construction, so a kind
 * paired with the wrong target fails only when invoked, with a ClassCastException. Side-effect
 * kinds return Unit, and the predicate, factory and formatting kinds return a Boolean, an object
 * or a string.
 */
package app.lambda

import analysis.Analyzer
import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import buckets.Bucket
import cancellation.Cancellable
import canvas.CanvasUtils
import chain.LayoutNodeRef
import chain.NodeChain
import composition.Composition
import emit.Emitter
import events.EventArgs
import events.EventHandler
import futures.FutureHolder
import graphics.DrawScope
import graphics.GraphicsLayerState
import graphics.Layer
import graphics.LayoutNode
import handles.Handle
import input.InputConnectionListener
import java.util.concurrent.CancellationException
import jobs.PipelineHolder
import kotlin.jvm.internal.Lambda
import layers.LayerSpec
import lazystate.LazyValues
import loader.Loader
import loading.Completer
import loading.LoadEvent
import loading.LoadTask
import navhost.NavControllers
import navigation.NavBackStackEntryState
import navigation.NavEntry
import navigation.NavEntryList
import node.DrawEventRenderer
import node.NodeOwner
import node.Snapshot
import node.SnapshotScope
import node.TraversalAction
import pipeline.GraphicsPipeline
import platform.LayoutListenerHolder
import platform.OnceCallback
import platform.WeakListenerRef
import platform.WeakListenerSet
import records.Record
import records.RecordHandle
import records.RecordLedger
import registry.Registry
import registry.RegistryEntry
import registry.RegistryRecord
import render.RenderScope
import app.fonts.TypefaceRequest as Request
import requests.RequestHolder
import requests.RequestResponse
import samples.Sample
import state.LoadStateHolder
import state.LoadStateValue
import traversal.LayoutTraversal
import views.ViewCollectionHolder

/**
 * One lambda class shared by many call sites; [kind] selects the behaviour and [target] is the captured value.
 */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Every branch casts value and target without checks. Any kind with no branch of its own, such
     * as 5 or 18, reaches the final branch, which treats target as a collection.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            dispatch(value)
            Unit
        }
        1 -> {
            val chain = value as NodeChain
            // A detached node returns SkipSubtreeAndContinueTraversal and keeps its next and
            // previous links untouched.
            if (!chain.node.isAttached) {
                TraversalAction.SkipSubtreeAndContinueTraversal
            } else {
                // For an attached node, a fresh kind-1 visitor on the same ref handles the
                // successor first, so the forward chain is unlinked depth first. LayoutTraversal
                // is asked to traverse from the child only when that child reports
                // ContinueTraversal.
                val next = chain.next
                if (next != null) {
                    val ref = target as LayoutNodeRef
                    val child = next as NodeChain
                    val visitor = LambdaDispatcher(ref, 1)
                    if (visitor.invoke(child) == TraversalAction.ContinueTraversal) {
                        LayoutTraversal.traverse(child, visitor)
                    }
                }
                // The links are cleared only after the successor has been visited, because
                // clearing them first would lose the path to it.
                chain.next = null
                chain.previous = null
                TraversalAction.ContinueTraversal
            }
        }
        2 -> {
            invoke(value as DrawScope)
            Unit
        }
        3 -> {
            invoke(value as DrawScope)
            Unit
        }
        4 -> {
            invoke(value as RenderScope)
            Unit
        }
        6 -> {
            val args = value as EventArgs
            val handler = target as EventHandler
            handler.handle(args)
            val listener = handler.listener
            if (listener != null) {
                listener.invoke(args)
            }
            Unit
        }
        7 -> {
            handleFailure(value as Throwable?)
            Unit
        }
        8 -> {
            val entry = value as Map.Entry<*, *>
            val key = entry.key
            val handle = entry.value as RecordHandle
            val ledger = target as RecordLedger
            // With activeCount 3, a key at index 2 keeps its handle and yields false. A key at
            // index 3, or an absent key for which indexOf gives -1, is disposed and yields true.
            val index = ledger.slotIndex.indexOf(key)
            // Dispose handles whose key is no longer in the active range
            if (index < 0 || index >= ledger.activeCount) {
                handle.dispose()
                true
            } else {
                false
            }
        }
        9 -> {
            val scope = value as SnapshotScope
            // An unplaced scope adds nothing. Dirty alignment lines are recomputed through
            // layoutChildren before lineValues is read, so the snapshot gets current positions.
            if (scope.isPlaced()) {
                if (scope.alignmentLines().dirty) {
                    scope.layoutChildren()
                }
                val lineValues = scope.alignmentLines().lineValues
                val snapshot = target as Snapshot
                for ((line, position) in lineValues) {
                    Snapshot.add(snapshot, line as Record, (position as Number).toInt(), scope.innerCoordinator())
                }
                // Walk outward until the owner's own coordinator is reached
                var coordinator: NodeOwner? = scope.innerCoordinator().wrapped
                // The loop depends on the wrapped chain reaching the owner's inner coordinator; a
                // null link before that point fails at the !! with a NullPointerException. Each
                // intermediate coordinator adds every line it holds, at the position it reports
                // for that line.
                while (true) {
                    val current = coordinator!!
                    if (current == snapshot.owner.innerCoordinator()) {
                        break
                    }
                    for (line in snapshot.linesOf(current).keys) {
                        Snapshot.add(snapshot, line, snapshot.positionOf(current, line), current)
                    }
                    coordinator = current.wrapped
                }
            }
            Unit
        }
        10 -> {
            val composition = value as Composition
            val ref = target as WeakListenerRef
            // Returns a new Analyzer built from the weak listener ref with kind 8; the composition
            // argument is only cast.
            Analyzer(ref, 8)
        }
        11 -> {
            dispatch(value)
            Unit
        }
        12 -> {
            invoke(value as RenderScope)
            Unit
        }
        13 -> {
            val listener = value as InputConnectionListener
            // The listener's connection is released and cleared before the listener is removed, so
            // a removed listener holds no connection.
            val connection = listener.connection
            if (connection != null) {
                listener.release(connection)
                listener.connection = null
            }
            val set = target as WeakListenerSet
            val refs = set.refs
            val size = refs.size
            // The linear search compares with equals and stops at the first match, so only one
            // occurrence is removed; index stays -1 when the listener is absent.
            var index = -1
            if (size > 0) {
                val items = refs.content
                for (i in 0 until size) {
                    if (items[i] == listener) {
                        index = i
                        break
                    }
                }
            }
            val remaining = set.refs
            if (index >= 0) {
                remaining.removeAt(index)
            }
            // onEmpty runs whenever the set ends up empty, including when the listener was not
            // found and the set was already empty.
            if (remaining.isEmpty()) {
                set.onEmpty.invoke()
            }
            Unit
        }
        14 -> {
            val node = value as LayoutNode
            (target as Function2<Any?, Any?, Any?>).invoke(node, null)
            Unit
        }
        15 -> {
            handleFailure(value as Throwable?)
            Unit
        }
        16 -> {
            Registry.assign(value as RegistryRecord, (target as RegistryEntry).value)
            Unit
        }
        17 -> {
            // Resolves a copy of the request whose first constructor argument is null, keeping
            // weight, style, synthesis and cache key, and returns the value of the response.
            val request = value as Request
            val holder = target as RequestHolder
            val weight = request.fontWeight
            val style = request.fontStyle
            val synthesis = request.synthesis
            val cacheKey = request.cacheKey
            (holder.resolve(Request(null, weight, style, synthesis, cacheKey)) as RequestResponse).value
        }
        19 -> {
            val sample = value as Sample
            (target as DrawEventRenderer).update(sample)
            Unit
        }
        20 -> {
            handleFailure(value as Throwable?)
            Unit
        }
        21 -> {
            val key = value as String
            val entries = target as NavEntryList
            val pathArgs = entries.pathArgs
            // Argument names from every query entry are gathered into one list, and the path
            // arguments and then the fragment arguments are appended. The order does not matter,
            // because the result is used only for contains.
            val queryEntries = (entries.queryArgs.value as Map<*, NavEntry>).values
            val collected = ArrayList<Any?>()
            for (entry in queryEntries) {
                entry.arguments.toCollection(collected)
            }
            val combined = collected + pathArgs
            // True when the key is not one of the known argument names
            !((entries.fragmentArgs.value as List<Any?>) + combined).contains(key)
        }
        22 -> {
            // Always returns a new controller for the context. Saved fields are restored only when
            // a bundle is present; with a null bundle the controller is returned as created.
            val bundle = value as Bundle?
            val controller = NavControllers.create(target as Context)
            if (bundle != null) {
                // The class loader is set before any parcelables are read, so they can be
                // instantiated with the context's classes.
                bundle.setClassLoader(controller.context.classLoader)
                controller.navigatorState = bundle.getBundle("android-support-nav:controller:navigatorState")
                controller.backStack = bundle.getParcelableArray("android-support-nav:controller:backStack")
                val states = controller.backStackStates
                // Any back-stack states already held are cleared, so only the states stored in the
                // bundle remain.
                states.clear()
                val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                // Destination ids and back-stack ids are paired by position, and only when both
                // arrays are present. For example, destIds [7, 9] with ids [a, b] maps 7 to a and
                // 9 to b.
                if (destIds != null && backStackIds != null) {
                    for ((index, destId) in destIds.withIndex()) {
                        controller.backStackIds.put(destId, backStackIds[index])
                    }
                }
                val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                if (stateIds != null) {
                    for (id in stateIds) {
                        // Each saved state id has its own parcelable array under the prefixed key.
                        // Ids that have no array are skipped rather than stored as empty deques.
                        val parcelables = bundle.getParcelableArray("android-support-nav:controller:backStackStates:" + id)
                        if (parcelables != null) {
                            val restored = ArrayDeque<NavBackStackEntryState>(parcelables.size)
                            for (parcelable in parcelables) {
                                restored.addLast(parcelable as NavBackStackEntryState)
                            }
                            states.put(id, restored)
                        }
                    }
                }
                controller.deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
            }
            controller
        }
        23 -> {
            val event = value as LoadEvent
            val task = target as LoadTask
            // Reference identity, not equals, decides whether the event belongs to this task.
            event.task === task
        }
        24 -> {
            handleFailure(value as Throwable?)
            Unit
        }
        25 -> {
            handleFailure(value as Throwable?)
            Unit
        }
        26 -> {
            handleFailure(value as Throwable?)
            Unit
        }
        27 -> {
            handleFailure(value as Throwable?)
            Unit
        }
        28 -> {
            val views = value as ArrayList<Any?>
            val collected = (target as ViewCollectionHolder).views as java.util.AbstractCollection<Any?>
            // The incoming views are appended to the holder's own collection, and that same
            // mutable collection is returned.
            collected.addAll(views)
            collected
        }
        else -> {
            val collection = target as kotlin.collections.AbstractCollection<*>
            // An element that is the collection itself prints as a placeholder instead of
            // recursing into the collection's own toString.
            if (value === collection) "(this Collection)" else value.toString()
        }
    }

    /**
     * Kind 0 adds the value to a per-session bucket under the holder's lock. Any other kind, which
     * from invoke means kind 11, emits through the target only if it wins the compareAndSet on
     * OnceCallback.scheduled. That flag is static and shared by every dispatcher, and nothing here
     * resets it.
     */
    fun dispatch(value: Any?) {
        when (kind) {
            0 -> {
                val holder = target as SessionHolder
                // done is checked before the lock and again inside it, so a holder finished by
                // another thread between the two checks is left untouched.
                if (!holder.done) {
                    synchronized(holder.lock) {
                        if (holder.done) return
                        // A holder that is not done must carry a session with a key; a null at
                        // either point fails with a NullPointerException.
                        val session = holder.session!!
                        val key = session.key!!
                        val index = session.index
                        var bucket = session.bucket
                        // The bucket is created lazily and registered in session.map under the
                        // session key before the first add, so later calls reuse it.
                        if (bucket == null) {
                            bucket = Bucket(6)
                            session.bucket = bucket
                            session.map.set(key, bucket)
                        }
                        session.add(value, index, key, bucket)
                    }
                }
            }
            else -> {
                // Only the first caller emits
                if (OnceCallback.scheduled.compareAndSet(false, true)) {
                    (target as Emitter).emit(Unit)
                }
            }
        }
    }

    /**
     * Reached from invoke for kinds 7, 15, 20 and 24 to 27, with the failure or null. Kind 15 acts
     * only on a non-null error, kinds 7, 24 and 25 act whatever they receive, and kind 20 does
     * both. Kind 27 and any other kind fall to the final branch, which calls cancel(false) on the
     * target.
     */
    fun handleFailure(e: Throwable?) {
        when (kind) {
            7 -> {
                val loader = target as Loader
                // The pending continuation is cancelled with the error, which may be null, and the
                // field is cleared either way, so a second call finds nothing to cancel.
                val waiter = loader.continuation
                if (waiter != null) {
                    waiter.cancel(e)
                }
                loader.continuation = null
            }
            15 -> {
                if (e != null) {
                    (target as CancellationSignal).cancel()
                }
            }
            20 -> {
                if (e != null) {
                    (target as LoadStateHolder).state.update(LoadStateValue(e))
                }
                // The error state is published before the connection is closed, and the connection
                // is closed even for a null error, as long as the lazy value was initialized.
                val holder = target as LoadStateHolder
                // Close the connection only if it was ever created
                if (holder.connection.rawValue !== LazyValues.UNINITIALIZED) {
                    (holder.connection.value as Handle).close()
                }
            }
            // The pipeline is cancelled with no cause, whatever the argument.
            24 -> {
                ((target as PipelineHolder).pipeline as GraphicsPipeline).cancel(null)
            }
            // The completer finishes with null, whatever the argument.
            25 -> {
                (target as Completer).complete(null)
            }
            26 -> {
                // A normal completion, given as null, must find the future already done; otherwise
                // require throws IllegalArgumentException.
                if (e == null) {
                    require((target as FutureHolder).future.isDone)
                } else {
                    val holder = target as FutureHolder
                    // A CancellationException cancels the future with interruption. Other errors
                    // are unwrapped one level: a RuntimeException caused by an IOException stores
                    // the IOException, while an error with no cause is stored as it is.
                    if (e is CancellationException) {
                        holder.future.cancel(true)
                    } else {
                        holder.future.setException(e.cause ?: e)
                    }
                }
            }
            else -> {
                (target as Cancellable).cancel(false)
            }
        }
    }

    /**
     * Kind 2 applies shadow settings. Kind 3, and any other kind that reaches here, copies every
     * layer property onto the state.
     */
    fun invoke(scope: DrawScope) {
        when (kind) {
            2 -> {
                val element = target as ShadowGraphicsLayerElement
                // Elevation is multiplied by density, so an elevation of 4 at density 2.5 gives a
                // shadow elevation of 10.
                val elevation = element.elevation.value
                val state = scope as GraphicsLayerState
                state.setShadowElevation(state.density * elevation)
                state.setShape(element.shape)
                state.setClip(element.clip)
                state.setAmbientShadowColor(element.ambientColor)
                state.setSpotShadowColor(element.spotColor)
            }
            else -> {
                val layer = target as Layer
                val scaleX = layer.scaleX
                val state = scope as GraphicsLayerState
                state.setScaleX(scaleX)
                state.setScaleY(layer.scaleY)
                state.setAlpha(layer.alpha)
                // Fields set directly record their change in the mutation mask
                val translationX = layer.translationX
                // A bit is ORed into mutatedFields only when the value changes, so applying the
                // same layer twice leaves the mask as it was; translationX uses bit 8 and
                // translationY uses 0x10.
                if (state.translationX != translationX) {
                    state.mutatedFields = state.mutatedFields or 8
                    state.translationX = translationX
                }
                val translationY = layer.translationY
                if (state.translationY != translationY) {
                    state.mutatedFields = state.mutatedFields or 0x10
                    state.translationY = translationY
                }
                state.setShadowElevation(layer.shadowElevation)
                val rotationX = layer.rotationX
                // The rotations use bits 0x100, 0x200 and 0x400, and camera distance uses 0x800,
                // each set only when the value changes.
                if (state.rotationX != rotationX) {
                    state.mutatedFields = state.mutatedFields or 0x100
                    state.rotationX = rotationX
                }
                val rotationY = layer.rotationY
                if (state.rotationY != rotationY) {
                    state.mutatedFields = state.mutatedFields or 0x200
                    state.rotationY = rotationY
                }
                val rotationZ = layer.rotationZ
                if (state.rotationZ != rotationZ) {
                    state.mutatedFields = state.mutatedFields or 0x400
                    state.rotationZ = rotationZ
                }
                val cameraDistance = layer.cameraDistance
                if (state.cameraDistance != cameraDistance) {
                    state.mutatedFields = state.mutatedFields or 0x800
                    state.cameraDistance = cameraDistance
                }
                state.setTransformOrigin(layer.transformOrigin)
                state.setShape(layer.shape)
                state.setClip(layer.clip)
                state.setRenderEffect(layer.renderEffect)
                state.setAmbientShadowColor(layer.ambientShadowColor)
                state.setSpotShadowColor(layer.spotShadowColor)
                val strategy = layer.compositingStrategy
                val currentStrategy = state.compositingStrategy
                // The compositing strategy follows the same rule and marks bit 0x8000 only on a
                // change.
                if (currentStrategy != strategy) {
                    state.mutatedFields = state.mutatedFields or 0x8000
                    state.compositingStrategy = strategy
                }
            }
        }
    }

    /**
     * Kind 4 draws the layer spec's content, clipped to its outline path when required. Kind 12,
     * and any other kind that reaches here, passes the canvas to the holder's draw callback.
     */
    fun invoke(scope: RenderScope) {
        when (kind) {
            4 -> {
                val spec = target as LayerSpec
                val path = spec.outlinePath
                // Path clipping needs all three conditions: clip enabled, path clipping chosen and
                // an outline path present. Otherwise drawBlock runs without a clip.
                if (spec.clip && spec.usePathForClip && path != null) {
                    val drawBlock = spec.drawBlock
                    val transaction = scope.transaction()
                    // The transaction size is recorded before save, so the finally block restores
                    // the canvas to exactly this depth even if drawBlock throws.
                    val previousSize = transaction.size()
                    transaction.canvas().save()
                    try {
                        transaction.parent.context.canvas().clipPath(path, 1)
                        drawBlock.invoke(scope)
                    } finally {
                        CanvasUtils.restore(transaction, previousSize)
                    }
                } else {
                    spec.drawBlock.invoke(scope)
                }
            }
            else -> {
                val holder = target as LayoutListenerHolder
                val canvas = scope.transaction().canvas()
                val callback = holder.drawCallback
                // With no callback set, nothing is drawn.
                if (callback != null) {
                    callback.invoke(canvas, scope.transaction().layer)
                }
            }
        }
    }
}
