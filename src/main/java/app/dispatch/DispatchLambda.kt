package app.dispatch

import android.app.Activity
import android.content.Context
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.s1
import brush.SizedShaderCache
import callbacks.BoundCallback
import common.Functions
import controls.ControlBinding
import coroutines.Cancellable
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

    override fun invoke(): Any? = when (kind) {
        0, 1, 2, 3, 4, 5, 13, 15, 16, 21 -> {
            perform()
            Unit
        }
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        6 -> (payload as InputViewHolder).view.context.getSystemService("input_method") as InputMethodManager
        // The false argument means the connection is not a full editor.
        7 -> BaseInputConnection((payload as InputConnectionHost).view, false)
        8 -> {
            val node = payload as SizedShaderCache
            // skip the sentinel value and empty sizes
            if (node.size.value.packedValue != 9205357640488583168L && !PackedSize.isEmpty(node.size.value.packedValue)) {
                node.factory.create(node.size.value.packedValue)
            } else {
                null
            }
        }
        9 -> {
            val provider = payload as PopupWindowLayout
            val focusedNode = PopupWindowLayout.parentCoordinatesOf(provider)
            val croppedFocusedNode = if (((focusedNode != null)) && (focusedNode.isAttached())) focusedNode else null
            // True only when the parent coordinates exist and are attached and the popup content
            // size is known.
            !(((croppedFocusedNode == null)) || provider.popupContentSize == null)
        }
        10 -> OwnerScopes.fromOwner(payload as s1)
        11 -> {
            val helper = payload as TaskHolder
            TaskRunner(helper.owner, helper.options)
        }
        12 -> ContextUtils.obtain(payload as Context)
        14 -> {
            val newRating = payload as LoadStateHolder
            val snapshot = (newRating.store.current as LoadEventLog).entries
            val lastEvent = CollectionSupport.lastOrNull(snapshot.snapshot()) as LoadEvent?
            if (((!(((lastEvent is LoadUpdate))) || (((lastEvent as LoadUpdate).loadType) != LoadType.REFRESH)))) {
                null
            } else {
                lastEvent
            }
        }
        17 -> {
            val binding = payload as HostBinding
            val view = binding.produce()

            view
        }
        18 -> {
            val helper = payload as DatabaseHelperFactory
            // The no-backup directory is used only for a named database with the flag set.
            // Otherwise the name passes through unchanged, including null.
            val dbPath = if (
                ((helper.name != null)) && helper.useNoBackupDirectory) File(helper.context.noBackupFilesDir, (helper.name)).absolutePath else helper.name
            DatabaseOpenHelper(helper.context, dbPath, RefHolder(null, 18), helper.callback, helper.allowDataLossOnRecovery).apply {
                setWriteAheadLoggingEnabled(helper.writeAheadLoggingEnabled)
            }
        }
        19 -> {
            val uuid = payload as Version
            // Packs three fields as major shl 64, minor shl 32, patch, so 1.2.3 gives 2^64 +
            // 2·2^32 + 3 = 18446744082299486211. Minor and patch must fit in 32 unsigned bits, or
            // they spill into the field above.
            BigInteger.valueOf(uuid.major).shiftLeft(32).or(BigInteger.valueOf(uuid.minor)).shiftLeft(32).or(BigInteger.valueOf(uuid.patch))
        }
        // One slot per schema entry, and every slot starts as null.
        20 -> arrayOfNulls<Slot>((payload as Array<SchemaEntry>).size)
        22 -> {
            val vc = payload as ControlBinding
            BoundCallback(vc, 2)
        }
        23 -> SessionWrapper(payload as MediaHandle)
        24 -> {
            val shared = payload as SharedStore
            StoreRepository(shared)
        }
        25 -> {
            val activity = payload as SharePlusManager
            // The authority is built per package, so com.example.app gives
            // com.example.app.flutter.share_provider.
            Strings.concat(activity.getContext().packageName, ".flutter.share_provider")
        }
        26 -> kotlin.jvm.internal.k_2.Q(payload as Array<Any?>)
        27 -> payload
        28 -> {
            val nodeClass = payload as OpenSerializer
            val name = "kotlinx.serialization.Polymorphic"
            // The descriptor has no element descriptors and is wrapped with the serializer's base
            // class.
            val descriptor = Functions.buildDescriptor(name, OpenPolymorphicKind, arrayOf<Descriptor>(), SupportLambda(nodeClass, 5))
            ContextualDescriptor(descriptor, nodeClass.baseClass)
        }
        else -> {
            val context = payload as BuiltDescriptor

            val parameters = context.typeParameters

            Functions.computeFor(context, parameters)
        }
    }

    fun perform() {
        when (kind) {
            0 -> {
                val owner = payload as MeasureDelegate
                val nodes = owner.layoutState
                // Place order numbering restarts at zero for this placement pass.
                nodes.placeOrderCounter = 0
                val allNodes = nodes.node.children()
                val tempList = allNodes.content
                // remember the previous place order and mark every child as not placed yet
                repeat(allNodes.size) { i ->
                    val delegate = (tempList[i] as LayoutElement).layoutState.measureDelegate
                    delegate.previousPlaceOrder = delegate.placeOrder
                    delegate.placeOrder = Int.MAX_VALUE
                    delegate.isPlaced = false
                    if (delegate.usage == ParentUsage.InLayoutBlock) {
                        delegate.usage = ParentUsage.NotUsed
                    }
                }

                // Placement has to run between the reset loop and the comparison loop, because the
                // comparison reads the orders written here.
                owner.runStage(LayoutStage.STARTED)
                owner.innerCoordinator().measureResult().placeChildren()
                val owner2 = owner.layoutState.node
                val allNodes2 = owner2.children()
                val tempList2 = allNodes2.content
                // children whose place order changed invalidate their parent; unplaced ones are marked as such
                repeat(allNodes2.size) { i ->
                    val node = tempList2[i] as LayoutElement
                    if (node.layoutState.measureDelegate.previousPlaceOrder != node.placeOrder()) {
                        owner2.invalidateDraw()
                        owner2.invalidateLayout()
                        // Only a child still at Int.MAX_VALUE went unplaced in this pass.
                        if (node.placeOrder() == Int.MAX_VALUE) {
                            node.layoutState.measureDelegate.markNotPlaced()
                        }
                    }
                }
                owner.runStage(LayoutStage.FINISHED)
            }
            1 -> {
                val parent = payload as LayoutState
                // Throws if the state has no owner at this point.
                val owner = parent.owner()!!
                owner.dispatch(parent.target)
            }
            2 -> {
                val outerLayoutNode = (payload as Coordinator).outerCoordinator
                if ((outerLayoutNode != null)) {
                    outerLayoutNode.updateLayer()
                }
            }
            3 -> {
                val onChanged = payload as (LayerScope) -> Unit

                // The layer scope is shared, so the block fills it before the outline is built
                // from it.
                val layerBlock = Coordinator.sharedLayerScope
                onChanged(layerBlock)

                // The outline is rebuilt after the block so it uses the shape, size, direction and
                // density the block left.
                layerBlock.outline = layerBlock.shape.createOutline(layerBlock.size, layerBlock.layoutDirection, layerBlock.density)
            }
            4 -> {
                val jvmFieldSetter = payload as EffectHolder
                Functions.reset(jvmFieldSetter.job, null)
            }
            5 -> {
                val jvmFieldSetter = payload as EffectSlot
                jvmFieldSetter.current = null
            }
            13 -> (payload as TaskController).runPending()
            // Cancels with no cause.
            15 -> ((payload as Cancellable) as CancellableJob).cancel(null)
            16 -> (payload as EventSource).channel.emit(Unit)
            else -> {
                val activity = payload as Activity
                val launchIntentForPackage = activity.packageManager
                    .getLaunchIntentForPackage(activity.packageName)
                // Clearing the package drops the explicit package restriction on the launch
                // intent.
                launchIntentForPackage?.setPackage(null)
                // 67108864 = Intent.FLAG_ACTIVITY_CLEAR_TOP
                launchIntentForPackage?.setFlags(67108864)
                activity.startActivity(launchIntentForPackage)
            }
        }
    }
}
