package app.analysis

import android.content.ClipDescription
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputContentInfo
import androidx.camera.core.impl.ImageReaderProxy
import camera2.PreCaptureTask
import camera2.ResultCheck
import camera2.ResultWaiter
import camera2.SessionControl
import camera2.ZslControl
import cameracore.CaptureBundle
import cameracore.CaptureListener
import cameracore.CaptureOutput
import cameracore.ImageFrame
import cameracore.ImageQueue
import capture.ImageCaptureNode
import codec.CodecInfo
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.e0_2
import compat.CompatWrapper
import compat.PendingRequest
import completer.ResultCompleter
import future.ListenableResult
import inputcontent.ContentInfoImpl
import io.intercom.android.sdk.fcm.IntercomFcmMessengerService
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import location.SettingsResponse
import location.SettingsResult
import media.MediaInfo
import media.PlayerListener
import media.StreamFormat
import media.TrackGroupData
import media.TrackSet
import messaging.StandardCodec
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playback.PlaybackState
import processing.OutputSurface
import scannerplugin.PluginResult
import scanning.ScannerClient
import source.ErrorHandler
import trackselection.TrackInfo
import trackselection.TrackParameters
import util.RingBuffer

@RunWith(RobolectricTestRunner::class)
class SwitchCallbackTest {
    private fun <T> task(value: T): Task<Any?> = Tasks.forResult<Any?>(value)

    @Test
    fun cameraStepsHandOnTheirCompleters() {
        val waiter = ResultWaiter(0, ResultCheck(1))
        val completer = ResultCompleter(ListenableResult())
        assertEquals("waitFor3AResult", SwitchCallback(waiter, 3).attachCompleter(completer))
        assertSame(completer, waiter.completer)
        val updated = ListenableResult()
        assertEquals("updateSessionConfigAsync", SwitchCallback(SessionControl({ it.run() }, "cfg"), 1).attachCompleter(ResultCompleter(updated)))
        assertEquals("cfg", updated.value)
        val source = ListenableResult()
        val out = ListenableResult()
        SwitchCallback(source, 9).attachCompleter(ResultCompleter(out))
        source.complete(5, null)
        assertEquals(5, out.value)
        val surface = OutputSurface()
        SwitchCallback(surface, 11).attachCompleter(completer)
        assertSame(completer, surface.closeCompleter)
        assertTrue(SwitchCallback(PreCaptureTask(), 0).apply(false)!!.isDone)
        assertSame(source, SwitchCallback(CaptureBundle(source), 2).apply(null))
    }

    @Test
    fun imageReaderCallbacks() {
        val ring = RingBuffer(2)
        val reader = ImageReaderProxy().apply { images.add(ImageFrame()) }
        SwitchCallback(ZslControl(ring), 0).onImageAvailable(reader)
        assertEquals(1, ring.items.size)
        reader.closed = true
        SwitchCallback(ZslControl(ring), 0).onImageAvailable(reader)
        reader.closed = false
        reader.images.add(ImageFrame())
        val queue = ImageQueue()
        SwitchCallback(queue, 1).onImageAvailable(reader)
        assertEquals(listOf(1, 1), listOf(queue.imageCount, queue.images.size))
        val stray = ImageFrame()
        reader.images.add(stray)
        SwitchCallback(ImageCaptureNode("request"), 2).onImageAvailable(reader)
        assertTrue(stray.closed)
    }

    @Test
    fun captureCompletionIsForwardedAndStartIgnored() {
        val heard = ArrayList<CaptureOutput>()
        val listener = object : CaptureListener {
            override fun onCaptureStarted() = fail()
            override fun onCaptureCompleted(output: CaptureOutput) { heard.add(output) }
        }
        val output = CaptureOutput()
        SwitchCallback(listener, 0).onCaptureStarted()
        SwitchCallback(listener, 0).onCaptureCompleted(output)
        assertSame(output, heard.single())
    }

    @Test
    fun playerEventsAndErrorsFanOut() {
        val listener = PlayerListener()
        val info = MediaInfo()
        val tracks = TrackSet()
        SwitchCallback(info, 15).invoke(listener)
        SwitchCallback(PlaybackState(PlaybackState.Player(info)), 19).invoke(listener)
        SwitchCallback(tracks, 0).invoke(listener)
        assertEquals(listOf(info, info, tracks), listener.heard)
        val handler = ErrorHandler()
        val error = IOException()
        SwitchCallback(error, 0).accept(handler)
        assertSame(error, handler.errors.single())
    }

    @Test
    fun decoderScoreAndTrackInfos() {
        val format = StreamFormat("video/dolby-vision", "video/hevc")
        assertEquals(1, SwitchCallback(format, 0).getScore(CodecInfo("video/hevc", setOf("video/dolby-vision"))))
        assertEquals(0, SwitchCallback(format, 0).getScore(CodecInfo("video/avc", setOf("video/dolby-vision"))))
        assertEquals(0, SwitchCallback(format, 0).getScore(CodecInfo("video/hevc", emptySet())))
        val infos = SwitchCallback(TrackParameters(), 0).create(2, TrackGroupData(3), intArrayOf(4, 0, 4))
        assertEquals(listOf(0 to 4, 1 to 0, 2 to 4), infos.map { (it as TrackInfo).trackIndex to it.support })
    }

    @Test
    fun richContentIsCommittedToTheView() {
        val view = View(RuntimeEnvironment.getApplication())
        val info = CompatWrapper(ContentInfoImpl(InputContentInfo(Uri.parse("content://a/1"), ClipDescription("d", arrayOf("image/png")), null)))
        assertFalse(SwitchCallback(view, 0).commitContent(0, null, info))
        view.setOnReceiveContentListener(arrayOf("image/*")) { _, _ -> null }
        assertTrue(SwitchCallback(view, 0).commitContent(0, null, info))
    }

    private fun answer(envelope: ByteBuffer?): List<Any?> = envelope!!.run {
        order(ByteOrder.LITTLE_ENDIAN)
        rewind()
        val kind = get().toInt()
        listOf(kind, StandardCodec.INSTANCE.readValue(this))
    }

    @Test
    fun locationServicesCheckIsAnsweredToThePlugin() {
        var envelope: ByteBuffer? = null
        val sink = wl.p_2({ envelope = it }, StandardCodec.INSTANCE)
        SwitchCallback(PendingRequest(sink), 0).onComplete(task(SettingsResponse(SettingsResult(SettingsResult.States(false, true)))))
        assertEquals(listOf(0, true), answer(envelope))
        SwitchCallback(PendingRequest(wl.p_2({ envelope = it }, StandardCodec.INSTANCE)), 0).onComplete(Tasks.forException(IOException()))
        assertEquals(listOf(1, "locationServicesDisabled"), answer(envelope))
    }

    @Test
    fun messagingScannerPluginAndIntercomTasks() {
        val intent = Intent()
        SwitchCallback(intent, 1).onComplete(task(null))
        assertTrue(intent.getBooleanExtra("completed", false))
        val send = e0_2()
        SwitchCallback(send, 2).onComplete(task(null))
        assertTrue(send.b.task.isComplete)
        val frame = ImageFrame()
        val client = ScannerClient()
        SwitchCallback(frame, 4).onComplete(task(null))
        SwitchCallback(client, 5).onComplete(task(null))
        assertTrue(frame.closed && client.closed)
        val result = PluginResult()
        SwitchCallback(result, 6).onComplete(task("code"))
        val error = IOException()
        SwitchCallback(result, 6).onComplete(Tasks.forException(error))
        assertEquals(listOf("code", error), listOf(result.value, result.failure))
        SwitchCallback(RuntimeEnvironment.getApplication(), 7).onComplete(task("token"))
        assertEquals("token", IntercomFcmMessengerService.lastToken)
    }
}
