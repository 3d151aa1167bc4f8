/*
 * Defers a callback as a Runnable: it stores a target, an int id and a payload, and run casts them
 * by kind and calls into the target. Kinds 0 and 1 deliver activity results through
 * ActivityResults, and kinds 2 to 4 forward to session and camera callbacks. Kind 5 fans an event
 * out to listeners, 6 forwards a media event and 7 sends a reply. Kind 8 and any other kind post
 * to a MessageScope. Target and payload must match the types the kind casts to, or run throws
 * ClassCastException.
 */
package app.activity

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.os.Bundle
import android.util.Pair
import camera.CaptureCallbackWrapper
import camera.DeviceCallbackWrapper
import contract.SyncResult
import events.DefaultEventSink
import java.util.concurrent.CopyOnWriteArraySet
import listeners.ListenerEvent
import listeners.ListenerHolder
import media.PeriodId
import messaging.MessageScope
import messaging.ScopeHolder
import player.PlayerHandle
import reply.ReplyRequest
import reply.Responder
import results.ResultCallback
import tabs.SessionCallback
import widgets.ButtonBuilder

class DispatchRunnable(
    val target: Any?,
    val callbackId: Int,
    val payload: Any?,
    val kind: Int
) : Runnable {

    /**
     * Works like the primary constructor with payload and callbackId swapped in the parameter
     * list; both store the same fields.
     */
    constructor(target: Any?, payload: Any?, callbackId: Int, kind: Int) : this(target, callbackId, payload, kind)

    override fun run() {
        when (kind) {
            0 -> {
                val registry = target as ActivityResults
                val result = payload as SyncResult
                val value = result.value
                // Resolves the request code to a key first; a code with no key is dropped without
                // storing anything.
                val callbackKey = registry.keyByRequestCode.get(callbackId)
                if (callbackKey == null) return

                val info = registry.callbacksByKey.get(callbackKey)
                // With no callback registered for the key, the value is parked in parsedResults
                // and the key is cleared from pendingResults instead of being delivered.
                if (info?.callback == null) {
                    registry.pendingResults.remove(callbackKey)
                    registry.parsedResults.put(callbackKey, value)
                    return
                }

                val callback = info.callback as ResultCallback<Any?>
                // Delivery needs the key to still be in launchedKeys. remove succeeds only once,
                // so a second result for the same key is not delivered.
                if (registry.launchedKeys.remove(callbackKey)) {
                    callback.onResult(value)
                }
            }

            1 -> {
                val registry = target as ActivityResults
                val e = payload as IntentSender.SendIntentException
                // The send failure travels through the normal result path under the same request
                // code, as a cancelled result with the exception attached as an extra.
                registry.dispatchResult(callbackId, Activity.RESULT_CANCELED, Intent().setAction(ActivityResults.INTENT_SENDER_REQUEST)
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e))
            }

            2 -> {
                val listener = target as SessionCallback
                val data = payload as Bundle
                listener.onGreatestScrollPercentageIncreased(callbackId, data)
            }

            3 -> {
                val wrapper = target as CaptureCallbackWrapper
                val session = payload as CameraCaptureSession
                wrapper.callback.onCaptureSequenceAborted(session, callbackId)
            }

            4 -> {
                val wrapper = target as DeviceCallbackWrapper
                val device = payload as CameraDevice
                wrapper.callback.onError(device, callbackId)
            }

            5 -> {
                // Iterating a CopyOnWriteArraySet walks a snapshot, so holders added or removed
                // while an event runs do not change this loop. Released holders are skipped.
                val activeEntries = target as CopyOnWriteArraySet<ListenerHolder>
                val event = payload as ListenerEvent
                for (entry in activeEntries) {
                    if (!entry.released) {
                        // A callbackId of -1 records no flag; any other value is added to the
                        // holder's flags before the event runs.
                        if (callbackId != -1) {
                            entry.flags.add(callbackId)
                        }
                        entry.iterationPending = true
                        event.invoke(entry.listener)
                    }
                }
            }

            6 -> {
                val button = target as ButtonBuilder
                val pair = payload as Pair<*, *>
                val eventSink = (button.owner as PlayerHandle).eventSink
                // The pair carries the action id first and the period id second, and callbackId
                // becomes the third argument to onEvent.
                val actionId = pair.first as Int
                val periodId = pair.second as PeriodId
                (eventSink as DefaultEventSink).onEvent(actionId, periodId, callbackId)
            }

            7 -> {
                val request = target as ReplyRequest
                val responder = payload as Responder
                val index = request.index
                // prepare runs before respond on the same responder, and the reply uses the index
                // read from the request.
                responder.prepare()
                responder.respond(index, request.payload, callbackId)
            }

            8 -> {
                val outerScope = target as ScopeHolder
                // Kind 8 receives a holder and posts to its inner scope; the other kinds below
                // expect target to be the MessageScope itself.
                val innerScope = outerScope.scope as MessageScope
                innerScope.post(callbackId, payload)
            }

            else -> {
                val scope = target as MessageScope
                scope.post(callbackId, payload)
            }
        }
    }
}
