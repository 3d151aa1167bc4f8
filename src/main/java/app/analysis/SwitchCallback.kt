/*
 * Adapts many callback interfaces, from activity results and camera image readers to media player
 * events and completed tasks, onto one bound target. Each method casts target to the type it
 * needs. Several methods switch on kind first, so one kind number maps to a different target type
 * in each of them. Others, such as onResult, create and getScore, ignore kind and always read
 * target as one type. A kind, target and method that do not match surface as a ClassCastException
 * when that method runs.
 */
package app.analysis

import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.inputmethod.InputConnection

import androidx.camera.core.impl.ImageReaderProxy

import activity.ResultCallback

import arch.ValueFunction

import async.AsyncTransform

import barcode.Scanner

import camera2.ExposureTask
import camera2.PreCaptureTask
import camera2.ResultCheck
import camera2.ResultWaiter
import camera2.SessionControl
import camera2.ZslControl

import cameracore.CaptureBundle
import cameracore.CaptureFailure
import cameracore.CaptureListener
import cameracore.CaptureOutput
import cameracore.ImageFrame
import cameracore.ImageQueue
import cameracore.Logger

import capture.ImageCaptureNode

import channel.ResultSink

import codec.CodecInfo
import codec.CodecUtil
import codec.ScoreProvider

import collect.ImmutableSequence
import collect.ListBuilder

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.c0_2
import com.google.firebase.messaging.e0_2

import compat.CompatWrapper
import compat.PendingRequest

import completer.CompleterResolver
import completer.ResultCompleter

import errors.ErrorCodes

import executor.ExecutorSource

import future.ListenableResult

import futureutil.FutureUtils

import inputcontent.ContentInfoImpl

import io.intercom.android.sdk.fcm.IntercomFcmMessengerService

import java.util.concurrent.ScheduledFuture

import location.SettingsResponse
import location.SettingsResult

import media.AudioSettings
import media.DeviceDetails
import media.MediaInfo
import media.PlaybackSpeed
import media.PlayerListener
import media.StreamFormat
import media.TrackGroupData
import media.TrackSet
import media.VideoDimensions

import pending.PendingOperation

import playback.PlaybackState

import processing.OutputSurface
import processing.SettableOperation

import request.RepeatingRequestWaiter

import runtime.ValueHolder

import scannerplugin.PluginResult

import scanning.ScannerClient

import source.ErrorHandler

import subtitles.SubtitleGroup

import app.activity.TaskRunnable

import trackselection.TrackInfo
import trackselection.TrackInfoFactory
import trackselection.TrackParameters

import util.ListenerEvent
import util.RingBuffer
import util.ValueConsumer

import viewcompat.ContentBuilder
import viewcompat.ViewContent

/**
 * Kind 0 means a PreCaptureTask in apply, a ZslControl in onImageAvailable and a PendingRequest in
 * onComplete, so a kind value only makes sense together with the interface the instance is
 * registered through.
 */
class SwitchCallback(
    val target: Any?,
    val kind: Int
) : ResultCallback, CompleterResolver, ValueFunction, CaptureListener, ListenerEvent, ValueConsumer, ScoreProvider,
    TrackInfoFactory, OnCompleteListener<Any?>, AsyncTransform, ImageReaderProxy.OnImageAvailableListener {

    /**
     * Reads the holder's value at delivery time and calls it with the result, so replacing the
     * holder's function changes the receiver without registering again.
     */
    override fun onResult(result: Any?) {
        ((target as ValueHolder).value as (Any?) -> Any?).invoke(result)
    }

    /**
     * Here target is the error and the consumed value is the handler that receives it, with the
     * error cast to Exception.
     */
    override fun accept(value: Any?) {
        val error = target as Throwable
        (value as ErrorHandler).onError(error as Exception)
    }

    /**
     * Kinds 0 and 1 cast target to a camera task, and every kind other than 0 and 1 returns the
     * completion held by the CaptureBundle in target.
     */
    override fun apply(input: Any?): ListenableResult? {
        return when (kind) {
            0 -> {
                target as PreCaptureTask
                // Anything but Boolean true, including null and false, returns an already
                // completed null result.
                val enabled = input as Boolean?
                if (true != enabled) {
                    return FutureUtils.immediate(null)
                }
                val check = ResultCheck(1)
                ResultWaiter(0L, check)
                throw NullPointerException()
            }
            1 -> {
                target as ExposureTask
                val check = ResultCheck(4)
                ResultWaiter(ExposureTask.TIMEOUT, check)
                throw NullPointerException()
            }
            else -> {
                (target as CaptureBundle).completion
            }
        }
    }

    /**
     * Builds an immutable sequence of TrackInfo entries that share the renderer index, the group
     * and the TrackParameters held in target, one per track in the group.
     */
    override fun create(
        rendererIndex: Int,
        group: TrackGroupData,
        supports: IntArray
    ): ImmutableSequence {
        val parameters = target as TrackParameters
        val builder = ListBuilder()

        // supports must hold at least group.length entries, or indexing throws. With length 3 this
        // builds TrackInfo for indices 0, 1 and 2, with supports [0], [1] and [2], in that order.
        for (i in 0 until group.length) {
            builder.add(
                TrackInfo(
                    rendererIndex,
                    group,
                    i,
                    parameters,
                    supports[i]
                )
            )
        }

        return builder.build()
    }

    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        when (kind) {
            0 -> {
                target as ZslControl
                try {
                    // A null image is dropped, and an IllegalStateException from acquiring is
                    // logged as a warning and not rethrown.
                    val imageProxy = imageReader.acquireLatestImage()
                    if (imageProxy != null) {
                        (target.imageRingBuffer as RingBuffer).enqueue(imageProxy)
                    }
                } catch (e: IllegalStateException) {
                    Logger.warn(
                        "ZslControlImpl",
                        "Failed to acquire latest image IllegalStateException = " + e.message
                    )
                }
                return
            }
            1 -> {
                target as ImageQueue
                // Only the counter update is held under target.lock, and handleImage runs after
                // the lock is released.
                synchronized(target.lock) {
                    target.imageCount++
                }
                target.handleImage(imageReader)
                return
            }
            else -> {
                target as ImageCaptureNode
                try {
                    val imageProxy = imageReader.acquireLatestImage()
                    // An image acquired at this point is logged and closed rather than handed on.
                    if (imageProxy != null) {
                        kotlin.jvm.internal.k_2.r()
                        com.google.android.material.datepicker.h_2.E(target.currentRequest)
                        Logger.debug("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: $imageProxy")
                        imageProxy.close()
                    } else {
                        CaptureFailure("Failed to acquire latest image", null)
                        kotlin.jvm.internal.k_2.r()
                        com.google.android.material.datepicker.h_2.E(target.currentRequest)
                    }
                } catch (e: IllegalStateException) {
                    CaptureFailure("Failed to acquire latest image", e)
                    kotlin.jvm.internal.k_2.r()
                    com.google.android.material.datepicker.h_2.E(target.currentRequest)
                }
                return
            }
        }
    }

    /**
     * Scores 1 when the codec's MIME type equals the format's sample MIME type or
     * CodecUtil.alternativeMimeType(format), and isFormatSupported also accepts the format. A
     * matching type that fails isFormatSupported scores 0, and so does an unrelated type.
     */
    override fun getScore(value: Any?): Int {
        val format = target as StreamFormat
        val info = value as CodecInfo
        val sampleMimeType = format.sampleMimeType
        val mimeType = info.mimeType
        return if ((mimeType == sampleMimeType || mimeType == CodecUtil.alternativeMimeType(format)) &&
            info.isFormatSupported(format, false)
        ) {
            1
        } else {
            0
        }
    }

    /**
     * Start events are ignored, and only completions reach target.
     */
    override fun onCaptureStarted() {}

    /**
     * Forwards the output unchanged to the CaptureListener held in target.
     */
    override fun onCaptureCompleted(output: CaptureOutput) {
        val listener = target as CaptureListener
        listener.onCaptureCompleted(output)
    }

    fun commitContent(
        flags: Int,
        callerExtras: Bundle?,
        inputContentInfo: CompatWrapper
    ): Boolean {
        val view = target as View
        var extras = callerExtras
        // On API 25 and above with the read-permission flag, permission is requested first. If
        // that throws, the failure is logged and false is returned before any content is
        // delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                (inputContentInfo.impl as ContentInfoImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = (inputContentInfo.impl as ContentInfoImpl).unwrap() as Parcelable
            // The extras are copied into a new Bundle, or a fresh one is made for null, so the
            // caller's bundle is not changed when the content info is added.
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        // Below API 25 or without the flag, extras pass through unchanged and may be null.
        val contentInfo = inputContentInfo.impl as ContentInfoImpl
        val data = ClipData(
            contentInfo.getDescription(),
            ClipData.Item(
                contentInfo.getContentUri()
            )
        )
        val clipDataCompat = CompatWrapper(data, 2)
        val linkUri: Uri? = contentInfo.getLinkUri()
        (clipDataCompat.impl as ContentBuilder).setLinkUri(linkUri)
        (clipDataCompat.impl as ContentBuilder).setExtras(extras)
        // The content goes out as a ClipData with one item for the content URI, plus the link URI
        // and extras; true is returned only when performReceiveContent gives back null.
        return ViewContent.performReceiveContent(
            view,
            (clipDataCompat.impl as ContentBuilder).build()
        ) == null
    }

    /**
     * Hands the completer to target for the given kind and returns a label string for it. Kind 1
     * runs a TaskRunnable on the session's executor, and kind 9 propagates target's outcome to
     * completer on a direct executor. Kinds 3, 6 and 10 and the default branch store the completer
     * in a field of target. Kinds with no branch, such as 0, 5, 7 or 8, take the OutputSurface
     * path.
     */
    override fun attachCompleter(completer: ResultCompleter): Any? {
        return when (kind) {
            1 -> {
                target as SessionControl
                target.executor.execute(
                    TaskRunnable(
                        2,
                        target,
                        completer
                    )
                )
                "updateSessionConfigAsync"
            }
            2 -> {
                target as PendingOperation
                throw NullPointerException()
            }
            3 -> {
                target as ResultWaiter
                target.completer = completer
                "waitFor3AResult"
            }
            4 -> {
                target as ExposureTask
                throw NullPointerException()
            }
            6 -> {
                target as RepeatingRequestWaiter
                target.startCompleter = completer
                "WaitForRepeatingRequestStart[$target]"
            }
            9 -> {
                target as ListenableResult
                FutureUtils.propagate(
                    false,
                    target,
                    completer,
                    ExecutorSource.direct()
                )
                "nonCancellationPropagating[$target]"
            }
            10 -> {
                target as SettableOperation
                target.completer = completer
                "SettableFuture hashCode: " + target.hashCode()
            }
            else -> {
                target as OutputSurface
                target.closeCompleter = completer
                "SurfaceOutputImpl close future complete"
            }
        }
    }

    /**
     * Kinds 15 to 22 pick what to forward to the PlayerListener. Any other kind treats
     * target as a TrackSet.
     */
    override fun invoke(listener: Any?) {
        when (kind) {
            15 -> {
                target as MediaInfo
                (listener as PlayerListener).onMediaInfoChanged(target)
            }
            16 -> {
                target as VideoDimensions
                (listener as PlayerListener).onVideoDimensionsChanged(target)
            }
            17 -> {
                target as AudioSettings
                (listener as PlayerListener).onAudioSettingsChanged(target)
            }
            18 -> {
                target as List<*>
                (listener as PlayerListener).onCueList(target)
            }
            // Kind 19 passes the player's current mediaInfo from the PlaybackState to the same
            // onMediaInfoChanged callback that kind 15 uses.
            19 -> {
                target as PlaybackState
                (listener as PlayerListener).onMediaInfoChanged(target.player.mediaInfo)
            }
            20 -> {
                target as PlaybackSpeed
                (listener as PlayerListener).onPlaybackSpeedChanged(target)
            }
            21 -> {
                target as SubtitleGroup
                (listener as PlayerListener).onSubtitleGroup(target)
            }
            22 -> {
                target as DeviceDetails
                (listener as PlayerListener).onDeviceDetailsChanged(target)
            }
            else -> {
                target as TrackSet
                (listener as PlayerListener).onTracksChanged(target)
            }
        }
    }

    /**
     * Kinds 0 and 6 branch on task.isSuccessful, while kinds 3, 4 and 5 ignore the task.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                target as PendingRequest
                // A failed task or a null response both report locationServicesDisabled. Otherwise
                // success carries true when either GPS or network is usable: GPS off and network
                // on gives true, and null states give false.
                if (!task.isSuccessful) {
                    target.error(ErrorCodes.locationServicesDisabled)
                    return
                }
                val response = task.result as SettingsResponse?
                if (response != null) {
                    val states = (response.result as SettingsResult).states
                    val gpsUsable = states != null && states.gpsUsable
                    val networkUsable = states != null && states.networkUsable
                    (target.result as ResultSink).success(gpsUsable || networkUsable)
                } else {
                    target.error(ErrorCodes.locationServicesDisabled)
                }
            }
            1 -> {
                c0_2.b(target as Intent)
            }
            2 -> {
                target as e0_2
                target.b.trySetResult(null)
            }
            3 -> {
                target as ScheduledFuture<*>
                // cancel(false) stops the scheduled future without interrupting it if it is
                // already running.
                target.cancel(false)
            }
            4 -> {
                // The frame here and the scanner client in kind 5 are closed whatever the task's
                // outcome.
                target as ImageFrame
                target.close()
            }
            5 -> {
                target as Scanner
                (target as ScannerClient).close()
            }
            6 -> {
                target as PluginResult
                // The plugin result receives the task's result on success and its exception
                // otherwise.
                if (task.isSuccessful) {
                    target.success(task.result)
                } else {
                    target.error(task.exception)
                }
            }
            else -> {
                target as Application
                IntercomFcmMessengerService.c(target, task)
            }
        }
    }

    override fun transform(input: Any?): Any? {
        com.google.android.material.datepicker.h_2.E(target)
        throw NullPointerException()
    }
}
