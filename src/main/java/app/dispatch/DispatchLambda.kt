/*
 * Holds a payload and an integer kind, and runs one of many unrelated small actions as a
 * zero-argument function, chosen by the kind. Each branch casts the payload to the type it
 * expects, so a payload of the wrong type fails with a ClassCastException at that cast. The invoke
 * method sends kinds 0–5, 13, 15, 16 and 21 to perform and returns Unit for them. Kinds 6–12, 14,
 * 17–20 and 22–28 return a value built from the payload, and any other kind reaches invoke's final
 * branch. Both fields are fixed at construction, so an instance runs the same branch every time it
 * is called.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.s1
import brush.SizedShaderCache
import callbacks.BoundCallback
import common.Functions
import controls.ControlBinding
import coroutines.CancellableJob
import database.DatabaseHelperFactory
import database.DatabaseOpenHelper
import descriptors.BuiltDescriptor
import descriptors.ContextualDescriptor
import descriptors.Descriptor
import descriptors.OpenPolymorphicKind
import effects.EffectHolder
import effects.EffectSlot
import events.EventSource
import geometry.PackedSize
import graphics.LayerScope
import holders.RefHolder
import host.HostBinding
import input.InputConnectionHost
import input.InputViewHolder
import java.io.File
import java.math.BigInteger
import kotlin.jvm.internal.Lambda
import media.MediaHandle
import owners.OwnerScopes
import paging.LoadEvent
import paging.LoadEventLog
import paging.LoadStateHolder
import paging.LoadType
import paging.LoadUpdate
import platform.ContextUtils
import popup.PopupWindowLayout
import repository.StoreRepository
import schema.SchemaEntry
import serializers.OpenSerializer
import session.SessionWrapper
import share.plugin.SharePlusManager
import slots.Slot
import store.SharedStore
import support.CollectionSupport
import support.SupportLambda
import tasks.TaskController
import tasks.TaskHolder
import tasks.TaskRunner
import text.Strings
import versions.Version

public class DispatchLambda(@JvmField val payload: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Each branch of invoke returns its result directly. Kind 8 returns null when its size check
     * fails, kind 14 returns null when no refresh update is found, and kind 9 returns a Boolean.
     */
    override fun invoke(): Any? = when (kind) {
        0, 1, 2, 3, 4, 5, 13, 15, 16, 21 -> {
            perform()
            Unit
        }
        // The cast assumes the view's context returns an InputMethodManager for this service name.
        6 -> (payload as InputViewHolder).view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Passing false for fullEditor makes this a basic connection rather than a full text
        // editor connection.
        7 -> BaseInputConnection((payload as InputConnectionHost).view, false)
        8 -> {
            val cache = payload as SizedShaderCache
            // skip the sentinel value and empty sizes
            if (cache.size.value.packedValue != 9205357640488583168L && !PackedSize.isEmpty(cache.size.value.packedValue)) {
                // The factory only receives a packed size that passed both checks above.
                cache.factory.create(cache.size.value.packedValue)
            } else {
                null
            }
        }
        9 -> {
            val layout = payload as PopupWindowLayout
            val parentCoordinates = PopupWindowLayout.parentCoordinatesOf(layout)
            val attachedCoordinates = if (parentCoordinates != null && parentCoordinates.isAttached()) parentCoordinates else null
            // True only when parent coordinates exist, they are attached and the popup content
            // size is known. For example, attached coordinates with a null content size give
            // false.
            !(attachedCoordinates == null || layout.popupContentSize == null)
        }
        10 -> OwnerScopes.fromOwner(payload as s1)
        11 -> {
            val holder = payload as TaskHolder
            TaskRunner(holder.owner, holder.options)
        }
        12 -> ContextUtils.obtain(payload as Context)
        14 -> {
            val holder = payload as LoadStateHolder
            // The store's current value must be a LoadEventLog. Otherwise this cast throws.
            val entries = (holder.store.current as LoadEventLog).entries
            val lastEvent = CollectionSupport.lastOrNull(entries.snapshot()) as LoadEvent?
            if (lastEvent !is LoadUpdate || lastEvent.loadType != LoadType.REFRESH) {
                null
            } else {
                lastEvent
            }
        }
        17 -> {
            val binding = payload as HostBinding
            binding.produce()
        }
        18 -> {
            val helper = payload as DatabaseHelperFactory
            // When a name is set and the no-backup flag is on, the path is name resolved inside
            // noBackupFilesDir. Otherwise the name is passed through as given, even when it is
            // null.
            val dbPath = if (
                helper.name != null && helper.useNoBackupDirectory) File(helper.context.noBackupFilesDir, helper.name).absolutePath else helper.name
            DatabaseOpenHelper(helper.context, dbPath, RefHolder(null, 18), helper.callback, helper.allowDataLossOnRecovery).apply {
                // The write-ahead logging setting is applied before the helper is returned to the
                // caller.
                setWriteAheadLoggingEnabled(helper.writeAheadLoggingEnabled)
            }
        }
        19 -> {
            val version = payload as Version
            // Puts patch in the low 32 bits, minor in bits 32–63 and major above them. For
            // example, 1.2.3 gives 2^64 + 2·2^32 + 3 = 18446744082299486211. Numeric order matches
            // version order only while minor and patch are non-negative and below 2^32.
            BigInteger.valueOf(version.major).shiftLeft(32).or(BigInteger.valueOf(version.minor)).shiftLeft(32).or(BigInteger.valueOf(version.patch))
        }
        // Creates one empty slot per schema entry, so an empty entry array gives an empty slot
        // array.
        20 -> arrayOfNulls<Slot>((payload as Array<SchemaEntry>).size)
        22 -> {
            val binding = payload as ControlBinding
            BoundCallback(binding, 2)
        }
        23 -> SessionWrapper(payload as MediaHandle)
        24 -> {
            StoreRepository(payload as SharedStore)
        }
        25 -> {
            val manager = payload as SharePlusManager
            // For package name p, the result is p.flutter.share_provider.
            Strings.concat(manager.getContext().packageName, ".flutter.share_provider")
        }
        26 -> kotlin.jvm.internal.k_2.Q(payload as Array<Any?>)
        27 -> payload
        28 -> {
            val serializer = payload as OpenSerializer
            val name = "kotlinx.serialization.Polymorphic"
            // The descriptor has open polymorphic kind and no type-parameter descriptors. It is
            // then wrapped with the serializer's base class as its context.
            val descriptor = Functions.buildDescriptor(name, OpenPolymorphicKind, arrayOf<Descriptor>(), SupportLambda(serializer, 5))
            ContextualDescriptor(descriptor, serializer.baseClass)
        }
        else -> {
            // Every kind not matched above ends here, so its payload must be a BuiltDescriptor.
            val descriptor = payload as BuiltDescriptor
            Functions.computeFor(descriptor, descriptor.typeParameters)
        }
    }

    fun perform() {
        when (kind) {
            0 -> {
                // Kind 0 runs one placement pass over the children of the delegate's node. Each
                // child is reset first, then placed, then compared with its previous order.
                val measureDelegate = payload as MeasureDelegate
                val layoutState = measureDelegate.layoutState
                // The counter is cleared before the children are placed again.
                layoutState.placeOrderCounter = 0
                val children = layoutState.node.children()
                val content = children.content
                // remember the previous place order and mark every child as not placed yet
                repeat(children.size) { i ->
                    val delegate = (content[i] as LayoutElement).layoutState.measureDelegate
                    delegate.previousPlaceOrder = delegate.placeOrder
                    // Int.MAX_VALUE means no place order has been given in this pass. A child
                    // still holding it after placement was not placed.
                    delegate.placeOrder = Int.MAX_VALUE
                    delegate.isPlaced = false
                    if (delegate.usage == ParentUsage.InLayoutBlock) {
                        delegate.usage = ParentUsage.NotUsed
                    }
                }

                // The STARTED stage runs before placeChildren, and FINISHED runs only after the
                // comparison loop.
                measureDelegate.runStage(LayoutStage.STARTED)
                measureDelegate.innerCoordinator().measureResult().placeChildren()
                val parent = measureDelegate.layoutState.node
                val placedChildren = parent.children()
                val placedContent = placedChildren.content
                // children whose place order changed invalidate their parent; unplaced ones are marked as such
                repeat(placedChildren.size) { i ->
                    val node = placedContent[i] as LayoutElement
                    // A child whose order moves from 2 to 0 invalidates the parent's draw and
                    // layout. A child whose order moves from 1 to MAX_VALUE also invalidates them
                    // and is then marked not placed. A child at MAX_VALUE in both passes triggers
                    // neither.
                    if (node.layoutState.measureDelegate.previousPlaceOrder != node.placeOrder()) {
                        parent.invalidateDraw()
                        parent.invalidateLayout()
                        if (node.placeOrder() == Int.MAX_VALUE) {
                            node.layoutState.measureDelegate.markNotPlaced()
                        }
                    }
                }
                measureDelegate.runStage(LayoutStage.FINISHED)
            }
            1 -> {
                val state = payload as LayoutState
                // Throws NullPointerException when the state has no owner.
                val owner = state.owner()!!
                owner.dispatch(state.target)
            }
            2 -> {
                // The layer is updated only when an outer coordinator exists. Otherwise nothing
                // happens.
                val outerCoordinator = (payload as Coordinator).outerCoordinator
                if (outerCoordinator != null) {
                    outerCoordinator.updateLayer()
                }
            }
            3 -> {
                val layerBlock = payload as (LayerScope) -> Unit

                val scope = Coordinator.sharedLayerScope
                // The block must run first, because the outline below is computed from the shape,
                // size, direction and density the block left in the scope.
                layerBlock(scope)

                scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
            }
            4 -> {
                val holder = payload as EffectHolder
                Functions.reset(holder.job, null)
            }
            5 -> {
                val slot = payload as EffectSlot
                slot.current = null
            }
            13 -> (payload as TaskController).runPending()
            // Cancels the job with a null cause.
            15 -> (payload as CancellableJob).cancel(null)
            16 -> (payload as EventSource).channel.emit(Unit)
            else -> {
                // Kind 21 and any kind not matched above relaunch the activity's own package
                // launch intent.
                val activity = payload as Activity
                val launchIntent = activity.packageManager
                    .getLaunchIntentForPackage(activity.packageName)
                launchIntent?.setPackage(null)
                // setFlags replaces any flags the launch intent already had with
                // FLAG_ACTIVITY_CLEAR_TOP alone.
                launchIntent?.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(launchIntent)
            }
        }
    }
}
