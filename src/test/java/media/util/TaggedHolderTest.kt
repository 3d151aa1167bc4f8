/*
 * Tests TaggedHolder, a wrapper whose constructor overload decides what it holds in payload and
 * which of its many methods apply. In the int-only form, the integer alone tells variants apart:
 * 10, 7, 25 and 19 each behave differently. Each test builds one variant and checks one behavior
 * through payload or the method's return value.
 */
package media.util

import android.hardware.camera2.CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES
import android.hardware.camera2.params.DynamicRangeProfiles
import android.net.Uri
import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder
import androidx.camera.core.impl.*
import capture.*
import java.io.*
import java.nio.ByteBuffer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class TaggedHolderTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun vectorPathBuilding() {
        val path = TaggedHolder(10).apply { addMoveTo(1f, 2f); addLineTo(3f, 4f); addClose() }
        // Each add call appends one node to payload in call order, ending with the Close object.
        assertEquals(listOf(pathnodes.MoveTo(1f, 2f), pathnodes.LineTo(3f, 4f), pathnodes.Close), path.payload)
    }

    @Test
    fun accessibilityRangeAndErrorReply() {
        // The current value is kept as given: 5 within 0 to 10.
        assertEquals(5f, (TaggedHolder.ofRange(0f, 10f, 5f).payload as android.view.accessibility.AccessibilityNodeInfo.RangeInfo).current)
        val result = results.MethodResult()
        TaggedHolder(result, 0).reportError(errors.ErrorInfo("boom"))
        // The error reply holds the error's toString text, then the bare message, then null
        // details.
        assertEquals(listOf("errors.ErrorInfo: boom", "boom", null), result.error)
    }

    @Test
    fun futureIsSetOnlyOnce() {
        val resolver = TaggedHolder(futures.ListFuture(), 0)
        resolver.setFuture(completion.Completer())
        // A second setFuture on the same holder throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { resolver.setFuture(completion.Completer()) }
    }

    @Test
    fun imageLoaderComponents() {
        val converter = TaggedHolder(7)
        assertEquals(ByteBuffer.wrap(byteArrayOf(1)), converter.wrapBytes(byteArrayOf(1)))
        val rewinder = TaggedHolder(ByteArrayInputStream(byteArrayOf(1, 2, 3)), buffers.BytePool())
        (rewinder.payload as InputStream).read(ByteArray(2))
        // Two bytes were read first, so reading 1 after resetAndGet shows the stream went back to
        // its start.
        assertEquals(1, (rewinder.resetAndGet() as InputStream).read())

        val pool = TaggedHolder(25)
        val entry = pool.obtainBuffer()
        // Returning one buffer eleven times leaves ten in the queue, so the pool keeps at most
        // ten.
        repeat(11) { pool.recycleBuffer(entry) }
        assertEquals(10, (pool.payload as java.util.Queue<*>).size)
    }

    @Test
    fun cameraOptionsBuilder() {
        val source = MutableOptionsBundle.create()
        source.insertOption("option", 5)
        // The built bundle must carry the option copied from the source.
        assertEquals(5, (TaggedHolder.createWithListener(source).build().value as OptionsBundle).retrieveOption("option", null))
    }

    @Test
    fun forceCloseWorkaround() {
        val (earlier, configured, later) = List(3) { CaptureSession() }
        val repository = SessionRepository()
        // With the close quirk on, the session earlier in the list is marked failed. The later
        // session, which is in the closing list, is closed but not failed. Only the configured one
        // reaches the repository.
        TaggedHolder(Quirks(listOf(quirk.SessionCloseQuirk())), 0)
            .onSessionConfigured(configured, arrayListOf(earlier, configured, later), arrayListOf(later, configured), OnConfigured(repository))
        assertTrue(earlier.configureFailed && later.closed && !later.configureFailed && configured in repository.configured)
    }

    @Test
    fun dynamicRangeProfilesBySdk() {
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        val profiles = DynamicRangeProfiles(longArrayOf(DynamicRangeProfiles.HLG10, DynamicRangeProfiles.HLG10, 0))
        Shadow.extract<ShadowCameraCharacteristics>(camera).set(REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, profiles)
        // The wrapper must hold the same DynamicRangeProfiles object that was set on the
        // characteristics.
        assertSame(profiles, (TaggedHolder.fromCharacteristics(characteristics.CharacteristicsCompat(camera)).payload as dynamicrange.ProfilesWrapper).profiles)
    }

    /**
     * Each tag is 3 + 7 + 4 + 8 = 22 bytes, and its frame content is the last two bytes, 3
     * followed by data.
     */
    private fun id3Tag(id: String, data: Byte) = "ID3".toByteArray() + byteArrayOf(4, 0, 0, 0, 0, 0, 12) + id.toByteArray() + byteArrayOf(0, 0, 0, 2, 0, 0, 3, data)

    @Test
    fun id3PeekReadsFirstTagAndSkipsAll() {
        val input = extractor.PeekableInput(id3Tag("TIT2", 65) + id3Tag("TALB", 66) + ByteArray(10))
        // The predicate keeps only TIT2, so the TALB frame is not in frames.
        val metadata = TaggedHolder(19).readId3Metadata(input) { it == "TIT2" }!!
        assertArrayEquals(byteArrayOf(3, 65), metadata.frames["TIT2"])
        // Both 22-byte tags are peeked past, ending at 44, and the ten zero bytes after them are
        // left unread. Input that does not open with a tag gives null.
        assertEquals(44, input.peekPosition)
        val audio = extractor.PeekableInput(ByteArray(12))
        assertNull(TaggedHolder(19).readId3Metadata(audio) { true })
    }

    @Test
    fun streamErrorCheck() {
        val source = loading.LoadingSource()
        source.fatalError = IOException("fatal")
        // The stored fatal error is rethrown by awaitCompletion with its message intact.
        assertEquals("fatal", assertThrows(IOException::class.java) { TaggedHolder(source, 0).awaitCompletion() }.message)
    }

    @Test
    fun fontProviderQueryAndLayoutListener() {
        // The provider is registered under the fonts authority, and Roboto.ttf is created in
        // filesDir/fonts, so the query for Roboto finds exactly one row.
        Robolectric.setupContentProvider(fontprovider.FontsProvider::class.java, "fonts")
        File(context.filesDir, "fonts").apply { mkdirs() }.resolve("Roboto.ttf").writeText("")
        val fonts = TaggedHolder(context, Uri.parse("content://fonts"))
        assertEquals(1, fonts.query(Uri.parse("content://fonts/file"), null, arrayOf("Roboto"))!!.count)
        fonts.close()

        val extension = adapter.LayoutExtension()
        val received = ArrayList<Any?>()
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).get()
        // The listener is registered for String values, so the string the extension reports next
        // reaches received.
        TaggedHolder(javaClass.classLoader).addLayoutListener(extension, kotlin.jvm.internal.e_2(String::class.java), activity) { received += it }
        extension.report("layout")
        assertEquals(listOf("layout"), received)
    }

    @Test
    fun toolbarMenuCallback() {
        val calls = ArrayList<String>()
        // The proxy records each Window.Callback call as method name plus first argument and
        // answers true.
        val callback = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Window.Callback::class.java)) { _, method, args ->
            calls += method.name + args[0]
            true
        } as Window.Callback
        val menu = MenuBuilder(context)
        // Changing the menu mode must call onPreparePanel with 0 and then onMenuOpened with 108,
        // in that order.
        TaggedHolder(ToolbarMenuHost(ToolbarMenuHost.Decor(android.widget.Toolbar(context)), callback), 0).onMenuModeChange(menu)
        assertEquals(listOf("onPreparePanel0", "onMenuOpened108"), calls)
    }
}
