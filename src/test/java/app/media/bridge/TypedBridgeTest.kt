package app.media.bridge

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.ParcelFileDescriptor
import animation.AnimatedDrawable
import decoding.FrameDecoder
import fonts.FontLoader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.ObjectOutputStream
import java.nio.ByteBuffer
import loaders.LoaderRegistry
import loaders.UriDescriptorLoader
import loading.LoadOptions
import metrics.FixedDensity
import metrics.LayoutDirectionKind
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import slots.ScopeOwner
import slots.ScopeSlot
import slots.SlotAnchor
import slots.SlotEditor
import styles.TextStyling
import transcoding.ByteArrayResource

@RunWith(RobolectricTestRunner::class)
class TypedBridgeTest {
    @Test
    fun stringListCodec() {
        val codec = TypedBridge(0)
        assertEquals(listOf("a", "b"), codec.decodeStringList(codec.encodeStringList(listOf("a", "b"))))
        assertThrows(RuntimeException::class.java) { codec.decodeStringList("AAAA") }
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(java.util.Date(0)) }.toByteArray()
        val foreign = android.util.Base64.encodeToString(bytes, 0)
        assertThrows(java.io.InvalidClassException::class.java) { TypedBridge(5).decodeStringList(foreign) }
    }

    @Test
    fun imageLoaderComponents() {
        val bridge = TypedBridge(3, 0)
        val file = File.createTempFile("bytes", null)
        assertTrue(bridge.encode(ByteBuffer.wrap(byteArrayOf(1, 2)), file, LoadOptions()))
        assertArrayEquals(byteArrayOf(1, 2), file.readBytes())
        assertFalse(bridge.encode(ByteBuffer.wrap(byteArrayOf(1)), file.parentFile!!, LoadOptions()))
        val stream = bridge.open(file) as InputStream
        assertEquals(1, stream.read())
        bridge.close(stream)
        assertEquals(InputStream::class.java, bridge.dataClass())

        val gif = ByteBuffer.allocate(4).put(3, 7)
        val transcoded = bridge.transcode({ AnimatedDrawable(FrameDecoder(gif)) }, LoadOptions()) as ByteArrayResource
        assertArrayEquals(byteArrayOf(0, 0, 0, 7), transcoded.get() as ByteArray)

        val registry = LoaderRegistry()
        registry.factories[Uri::class.java to ParcelFileDescriptor::class.java] = bridge
        registry.factories[loaders.RemoteAddress::class.java to InputStream::class.java] = media.util.TaggedHolder(RuntimeEnvironment.getApplication().resources, 28)
        val loader = (TypedBridge(11, 0).build(registry) as UriDescriptorLoader).delegate as streaming.AddressStreamLoader
        assertTrue(loader.delegate is loaders.ResourceLoader)
        val list = mutableListOf("x")
        bridge.reset(list)
        assertTrue(list.isEmpty())
        assertThrows(RuntimeException::class.java) { bridge.handle(Error("e")) }
    }

    @Test
    fun cameraControlIsNoOp() {
        val control = TypedBridge(2)
        assertTrue(control.m0().isDone && control.P(true).get() == null && control.b(1f).isDone)
        assertNull(control.R())
        assertTrue(control.i().isEmpty)
    }

    @Test
    fun moduleSelection() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(0, TypedBridge(22).selectModule(context, "m", TypedBridge(2)).selection)
        assertEquals(0, TypedBridge(2).selectModule(context, "m", TypedBridge(2)).selection)
        assertEquals(false, TypedBridge(25).zza())
    }

    @Test
    fun displayModeBundle() {
        assertEquals(0, TypedBridge(2).toBundle().getInt("androidx.browser.trusted.displaymode.KEY_ID", -1))
    }

    @Test
    fun pickedUris() {
        val u1 = Uri.parse("content://a/1")
        val u2 = Uri.parse("content://a/2")
        val intent = Intent().setData(u1)
        intent.clipData = ClipData.newRawUri("", u1).apply { addItem(ClipData.Item(u2)) }
        assertEquals(listOf(u1, u2), TypedBridge.extractUris(intent))
        assertEquals(emptyList<Uri>(), TypedBridge.extractUris(Intent()))
    }

    @Test
    fun scopeBinding() {
        val scope = ScopeSlot()
        val other = ScopeSlot()
        val owner = ScopeOwner()
        TypedBridge.bindRefsTo(SlotEditor(intArrayOf(0, 1, 2), arrayOf("x", scope, other)), listOf(SlotAnchor(0), SlotAnchor(-1)), owner)
        assertSame(owner, other.owner)
        assertNull(scope.owner)
    }

    @Test
    fun lineMetricsCache() {
        val style = TextStyling(LayoutDirectionKind.Ltr)
        val loader = FontLoader()
        val first = TypedBridge.reuseOrCreateState(null, LayoutDirectionKind.Ltr, style, FixedDensity(2f, 1f), loader)
        assertSame(first, TypedBridge.reuseOrCreateState(null, LayoutDirectionKind.Ltr, style, FixedDensity(2f, 1f), loader))
        assertNotSame(first, TypedBridge.reuseOrCreateState(first, LayoutDirectionKind.Ltr, style, FixedDensity(3f, 1f), loader))
        assertSame(tables.Table::class.java, TypedBridge(14).pickTable().javaClass)
    }
}
