/*
 * Exercises TypedBridge, whose integer arguments pick the role each instance plays. The roles
 * covered are a string list codec, image loader pieces (byte encoder, stream opener, animated
 * drawable transcoder and model loader factory), camera control and module selection stubs, a
 * display mode bundle, and its static helpers for picked URIs, slot binding and text state reuse.
 */
package app.media.bridge

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import java.io.*
import java.nio.ByteBuffer
import loading.LoadOptions
import metrics.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import slots.*

@RunWith(RobolectricTestRunner::class)
class TypedBridgeTest {
    @Test
    fun stringListCodec() {
        val codec = TypedBridge(0)
        assertEquals(listOf("a", "b"), codec.decodeStringList(codec.encodeStringList(listOf("a", "b"))))
        // Decoding a string that encodeStringList did not produce throws a RuntimeException.
        assertThrows(RuntimeException::class.java) { codec.decodeStringList("AAAA") }
    }

    @Test
    fun imageLoaderComponents() {
        val bridge = TypedBridge(3, 0)
        val file = File.createTempFile("bytes", null)
        assertTrue(bridge.encode(ByteBuffer.wrap(byteArrayOf(1, 2)), file, LoadOptions()))
        assertArrayEquals(byteArrayOf(1, 2), file.readBytes())
        // Writing to a directory makes encode return false rather than throw.
        assertFalse(bridge.encode(ByteBuffer.wrap(byteArrayOf(1)), file.parentFile!!, LoadOptions()))
        assertEquals(1, (bridge.open(file) as InputStream).read())

        // Absolute put leaves the buffer as bytes 0 and 7, which transcoding hands back unchanged.
        val gif = ByteBuffer.allocate(2).put(1, 7)
        val transcoded = bridge.transcode({ animation.AnimatedDrawable(decoding.FrameDecoder(gif)) }, LoadOptions())
        assertArrayEquals(byteArrayOf(0, 7), transcoded.get() as ByteArray)

        val registry = loaders.LoaderRegistry()
        registry.factories[Uri::class.java to android.os.ParcelFileDescriptor::class.java] = bridge
        registry.factories[loaders.RemoteAddress::class.java to InputStream::class.java] = media.util.TaggedHolder(RuntimeEnvironment.getApplication().resources, 28)
        // Case 11 builds a Uri descriptor loader whose stream loader delegates to a
        // ResourceLoader, obtained through the registry's RemoteAddress entry.
        val loader = (TypedBridge(11, 0).build(registry) as loaders.UriDescriptorLoader).delegate as streaming.AddressStreamLoader
        assertTrue(loader.delegate is loaders.ResourceLoader)
    }

    @Test
    fun cameraControlModulesAndDisplayMode() {
        val bridge = TypedBridge(2)
        // The camera control stub returns an already completed future, a null result and an empty
        // optional.
        assertTrue(bridge.m0().isDone && bridge.P(true).get() == null && bridge.i().isEmpty)
        val context = RuntimeEnvironment.getApplication()
        assertEquals(0, TypedBridge(22).selectModule(context, "m", bridge).selection)
        assertEquals(0, bridge.selectModule(context, "m", bridge).selection)
        // The display mode id is written as 0, and the -1 default would show up if the key were
        // missing.
        assertEquals(0, bridge.toBundle().getInt("androidx.browser.trusted.displaymode.KEY_ID", -1))
    }

    @Test
    fun pickedUris() {
        val (u1, u2) = Uri.parse("content://a/1") to Uri.parse("content://a/2")
        val intent = Intent().setData(u1)
        intent.clipData = ClipData.newRawUri("", u1).apply { addItem(ClipData.Item(u2)) }
        // u1 appears as both the data and the first clip item, yet it is listed only once before
        // u2.
        assertEquals(listOf(u1, u2), TypedBridge.extractUris(intent))
    }

    @Test
    fun scopeBindingAndLineMetrics() {
        val (scope, other, owner) = Triple(ScopeSlot(), ScopeSlot(), ScopeOwner())
        TypedBridge.bindRefsTo(SlotEditor(intArrayOf(0, 1, 2), arrayOf("x", scope, other)), listOf(SlotAnchor(0), SlotAnchor(-1)), owner)
        // Only other ends up bound to owner; scope keeps no owner.
        assertTrue(other.owner === owner && scope.owner == null)

        val style = styles.TextStyling(LayoutDirectionKind.Ltr)
        val loader = fonts.FontLoader()
        val first = TypedBridge.reuseOrCreateState(null, LayoutDirectionKind.Ltr, style, FixedDensity(2f, 1f), loader)
        // Equal inputs with a null previous state return the same instance.
        assertSame(first, TypedBridge.reuseOrCreateState(null, LayoutDirectionKind.Ltr, style, FixedDensity(2f, 1f), loader))
        // A changed density makes it build a new state instead of reusing first.
        assertNotSame(first, TypedBridge.reuseOrCreateState(first, LayoutDirectionKind.Ltr, style, FixedDensity(3f, 1f), loader))
    }
}
