/*
 * Drives SwitchCallback, whose integer argument selects what it does with the wrapped target,
 * through the camera, media, input and task-listener interfaces it implements. Each test builds
 * one instance per case and calls the interface method directly. It then reads the effect back
 * from the target: completed futures, kept or closed images, delivered events, reply messages and
 * stored tokens.
 */
package app.analysis

import cameracore.*
import com.google.android.gms.tasks.Tasks
import future.ListenableResult
import java.io.IOException
import media.*
import messaging.StandardCodec.INSTANCE as std
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication

@RunWith(RobolectricTestRunner::class)
class SwitchCallbackTest {
    @Test
    fun cameraStepsHandOnCompletersAndImages() {
        val waiter = camera2.ResultWaiter(0, camera2.ResultCheck(1))
        val updated = ListenableResult()
        val source = ListenableResult()
        val out = ListenableResult()
        assertEquals("waitFor3AResult", SwitchCallback(waiter, 3).attachCompleter(completer.ResultCompleter(out)))
        // The executor runs each task inline, so updated already holds cfg when the assertion
        // below reads it.
        SwitchCallback(camera2.SessionControl({ it.run() }, "cfg"), 1).attachCompleter(completer.ResultCompleter(updated))
        SwitchCallback(source, 9).attachCompleter(completer.ResultCompleter(out))
        // Completing source only after attachment shows that case 9 forwards a later value, here
        // 5, to out.
        source.complete(5, null)
        assertEquals(listOf("cfg", 5, source), listOf(updated.value, out.value, SwitchCallback(CaptureBundle(source), 2).apply(null)))
        val ring = util.RingBuffer(2)
        val reader = androidx.camera.core.impl.ImageReaderProxy().apply { images.add(ImageFrame()) }
        // Each listener consumes one image from reader. The ZslControl ring keeps the first, the
        // queue keeps the next, and the capture node closes the stray one.
        SwitchCallback(camera2.ZslControl(ring), 0).onImageAvailable(reader)
        val queue = ImageQueue()
        val stray = ImageFrame()
        reader.images.add(ImageFrame())
        SwitchCallback(queue, 1).onImageAvailable(reader)
        reader.images.add(stray)
        SwitchCallback(capture.ImageCaptureNode("request"), 2).onImageAvailable(reader)
        assertEquals(listOf(1, 1, true), listOf(ring.items.size, queue.images.size, stray.closed))
        val heard = ArrayList<CaptureOutput>()
        // onCaptureStarted must not reach the listener, as its fail() enforces, while
        // onCaptureCompleted forwards the output.
        SwitchCallback(object : CaptureListener {
            override fun onCaptureStarted() = fail()
            override fun onCaptureCompleted(output: CaptureOutput) { heard.add(output) }
        }, 0).also { it.onCaptureStarted(); it.onCaptureCompleted(CaptureOutput()) }
        assertEquals(1, heard.size)
    }

    @Test
    fun playerEventsErrorsCodecsAndTracks() {
        val listener = PlayerListener()
        val info = MediaInfo()
        // Case 15 hands the MediaInfo to the listener it is invoked with.
        SwitchCallback(info, 15).invoke(listener)
        assertEquals(listOf(info), listener.heard)
        val handler = source.ErrorHandler()
        SwitchCallback(IOException(), 0).accept(handler)
        val format = StreamFormat("video/dolby-vision", "video/hevc")
        // The format pairs dolby-vision with hevc. A codec of type hevc scores 1 and one of type
        // avc scores 0, though both list dolby-vision.
        val scores = listOf("video/hevc", "video/avc").map { SwitchCallback(format, 0).getScore(codec.CodecInfo(it, setOf("video/dolby-vision"))) }
        val infos = SwitchCallback(trackselection.TrackParameters(), 0).create(2, TrackGroupData(3), intArrayOf(4, 0, 4))
        assertEquals(listOf(1, listOf(1, 0), 3), listOf(handler.errors.size, scores, infos.size))
    }

    @Test
    fun richContentIsCommittedToTheView() {
        val view = android.view.View(getApplication())
        val content = android.view.inputmethod.InputContentInfo(android.net.Uri.parse("content://a/1"), android.content.ClipDescription("d", arrayOf("image/png")), null)
        val info = compat.CompatWrapper(inputcontent.ContentInfoImpl(content))
        // This returns false while the view has no receive-content listener, and true once one
        // accepting image types is set.
        assertFalse(SwitchCallback(view, 0).commitContent(0, null, info))
        view.setOnReceiveContentListener(arrayOf("image/*")) { _, _ -> null }
        assertTrue(SwitchCallback(view, 0).commitContent(0, null, info))
    }

    @Test
    fun locationCheckMessagingScannerAndIntercomTasks() {
        val replies = ArrayList<Any?>()
        // One task succeeds with a settings state and one fails with IOException. Each reply is
        // read little-endian as a leading byte and then one codec value: 0 with true for the
        // success, and 1 with locationServicesDisabled for the failure.
        for (task in listOf(Tasks.forResult<Any?>(location.SettingsResponse(location.SettingsResult(location.SettingsResult.States(false, true)))), Tasks.forException<Any?>(IOException()))) {
            SwitchCallback(compat.PendingRequest(wl.p_2({ it.order(java.nio.ByteOrder.LITTLE_ENDIAN).rewind(); replies.add(it.get().toInt() to std.readValue(it)) }, std)), 0).onComplete(task)
        }
        assertEquals(listOf(0 to true, 1 to "locationServicesDisabled"), replies)
        val intent = android.content.Intent()
        val send = com.google.firebase.messaging.e0_2()
        val frame = ImageFrame()
        val result = scannerplugin.PluginResult()
        // The case number is the index plus one, so the null at index 2 skips case 3. Every other
        // target is completed with the token.
        listOf(intent, send, null, frame, scanning.ScannerClient(), result, getApplication()).forEachIndexed { kind, target ->
            if (target != null) SwitchCallback(target, kind + 1).onComplete(Tasks.forResult<Any?>("token"))
        }
        assertEquals(listOf(true, true, true, "token", "token"),
            listOf(intent.getBooleanExtra("completed", false), send.b.task.isComplete, frame.closed, result.value, io.intercom.android.sdk.fcm.IntercomFcmMessengerService.lastToken))
    }
}
