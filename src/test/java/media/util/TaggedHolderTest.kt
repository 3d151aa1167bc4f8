package media.util

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Toolbar
import androidx.appcompat.view.menu.MenuBuilder
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.Quirks
import buffers.BytePool
import byteloading.ByteLoader
import capture.CaptureSession
import capture.OnConfigured
import capture.SessionRepository
import characteristics.CharacteristicsCompat
import completion.Completer
import dynamicrange.DynamicRangeDefaults
import dynamicrange.ProfilesWrapper
import errors.ErrorInfo
import extractor.PeekableInput
import futures.ListFuture
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import loaders.LoaderRegistry
import loaders.ResourceLoader
import loading.LoadingSource
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowCameraCharacteristics
import pathnodes.Close
import pathnodes.LineTo
import pathnodes.MoveTo
import quirk.SessionCloseQuirk
import results.MethodResult

@RunWith(RobolectricTestRunner::class)
class TaggedHolderTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun vectorPathBuilding() {
        val path = TaggedHolder(10)
        path.addMoveTo(1f, 2f)
        path.addLineTo(3f, 4f)
        path.addClose()
        assertEquals(listOf(MoveTo(1f, 2f), LineTo(3f, 4f), Close), path.payload)
    }

    @Test
    fun accessibilityRange() {
        val range = TaggedHolder.ofRange(0f, 10f, 5f).payload as AccessibilityNodeInfo.RangeInfo
        assertEquals(AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_FLOAT, range.type)
        assertEquals(5f, range.current)
    }

    @Test
    fun futureIsSetOnlyOnce() {
        val resolver = TaggedHolder(ListFuture(), 0)
        resolver.setFuture(Completer())
        assertThrows(IllegalStateException::class.java) { resolver.setFuture(Completer()) }
    }

    @Test
    fun imageLoaderComponents() {
        val bytes = byteArrayOf(1, 2, 3)
        val converter = TaggedHolder(7)
        assertEquals(ByteBuffer.wrap(bytes), converter.wrapBytes(bytes))
        assertEquals(ByteBuffer::class.java, converter.getElementClass())

        val registry = LoaderRegistry()
        registry.factories[Int::class.java to InputStream::class.java] = TaggedHolder(context.resources, 28)
        assertTrue(registry.build(Int::class.java, InputStream::class.java) is ResourceLoader)
        assertSame(converter, (TaggedHolder(converter, 3).createDelegate(registry) as ByteLoader).converter)

        val rewinder = TaggedHolder(ByteArrayInputStream(bytes), BytePool())
        (rewinder.payload as InputStream).read(ByteArray(2))
        assertEquals(1, (rewinder.resetAndGet() as InputStream).read())
        rewinder.flush()

        val pool = TaggedHolder(25)
        val entry = pool.obtainBuffer()
        repeat(11) { pool.recycleBuffer(entry) }
        assertEquals(10, (pool.payload as java.util.Queue<*>).size)
        assertSame(entry, pool.obtainBuffer())
    }

    @Test
    fun cameraOptionsBuilder() {
        val source = MutableOptionsBundle.create()
        source.insertOption("camera2.captureRequest.option.1", 5)
        val built = TaggedHolder.createWithListener(source).build().value as OptionsBundle
        assertEquals(5, built.j0("camera2.captureRequest.option.1", null))
    }

    @Test
    fun forceCloseWorkaround() {
        val (earlier, configured, later) = List(3) { CaptureSession() }
        val repository = SessionRepository()
        val quirk = TaggedHolder(Quirks(listOf(SessionCloseQuirk())), 0)
        quirk.notifyRemoved(configured, arrayListOf(earlier, configured, later), arrayListOf(later, configured), OnConfigured(repository))
        assertTrue(earlier.configureFailed && later.closed && !later.configureFailed)
        assertTrue(configured in repository.configured)

        val plain = CaptureSession()
        TaggedHolder(Quirks(listOf()), 0).notifyRemoved(configured, arrayListOf(plain), arrayListOf(plain), OnConfigured(repository))
        assertFalse(plain.configureFailed || plain.closed)
    }

    @Test
    fun dynamicRangeProfilesBySdk() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        assertSame(DynamicRangeDefaults.DEFAULT, TaggedHolder.fromCharacteristics(CharacteristicsCompat(characteristics)))
        val profiles = DynamicRangeProfiles(longArrayOf(DynamicRangeProfiles.HLG10, DynamicRangeProfiles.HLG10, 0))
        org.robolectric.shadow.api.Shadow.extract<ShadowCameraCharacteristics>(characteristics)
            .set(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, profiles)
        val holder = TaggedHolder.fromCharacteristics(CharacteristicsCompat(characteristics))
        assertSame(profiles, (holder.payload as ProfilesWrapper).profiles)
    }

    private fun id3Tag(vararg frames: Pair<String, ByteArray>): ByteArray {
        val body = frames.flatMap { (id, data) -> (id.toByteArray() + byteArrayOf(0, 0, 0, data.size.toByte(), 0, 0) + data).toList() }
        return byteArrayOf('I'.code.toByte(), 'D'.code.toByte(), '3'.code.toByte(), 4, 0, 0, 0, 0, 0, body.size.toByte()) + body
    }

    @Test
    fun id3PeekReadsFirstTagAndSkipsAll() {
        val first = id3Tag("TIT2" to byteArrayOf(3, 65), "TPE1" to byteArrayOf(3, 66))
        val second = id3Tag("TALB" to byteArrayOf(3, 67))
        val input = PeekableInput(first + second + byteArrayOf(-1, -5, 0, 0, 0, 0, 0, 0, 0, 0))
        val metadata = TaggedHolder(19).readId3Metadata(input) { it == "TIT2" }!!
        assertEquals(setOf("TIT2"), metadata.frames.keys)
        assertArrayEquals(byteArrayOf(3, 65), metadata.frames["TIT2"])
        assertEquals(first.size + second.size, input.peekPosition)

        val audio = PeekableInput(ByteArray(12))
        assertNull(TaggedHolder(19).readId3Metadata(audio) { true })
        assertEquals(0, audio.peekPosition)
    }

    @Test
    fun streamErrorCheck() {
        val source = LoadingSource()
        TaggedHolder(source, 0).awaitCompletion()
        source.fatalError = IOException("fatal")
        assertEquals("fatal", assertThrows(IOException::class.java) { TaggedHolder(source, 0).awaitCompletion() }.message)
        source.loader.error = IOException("load")
        assertEquals("load", assertThrows(IOException::class.java) { TaggedHolder(source, 0).awaitCompletion() }.message)
    }

    @Test
    fun toolbarMenuCallback() {
        val calls = ArrayList<String>()
        val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Window.Callback::class.java)) { _, method, args ->
            calls += method.name + args[0]
            true
        } as Window.Callback
        val menu = MenuBuilder(context)
        val host = TaggedHolder(ToolbarMenuHost(ToolbarMenuHost.Decor(Toolbar(context)), callback), 0)
        host.onMenuModeChange(menu)
        assertEquals(listOf("onPreparePanel0", "onMenuOpened108"), calls)
        assertFalse(host.onMenuItemSelected(menu, menu.add("item")))
    }

    @Test
    fun errorReply() {
        val result = MethodResult()
        TaggedHolder(result, 0).reportError(ErrorInfo("boom"))
        assertEquals(listOf("errors.ErrorInfo: boom", "boom", null), result.error)
    }
}
