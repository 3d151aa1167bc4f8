/*
 * Exercises the static helpers in ScannerHelpers one group at a time: Base64 and hex decoding,
 * path sources from strings and files, index checks, capacity growth, event JSON field readers and
 * MediaStore path lookup. It ends with the instance methods of one helper object. Each test shows
 * the exact output, or the exception and its message, for a chosen edge case.
 */
package fenreno;

import static fenreno.ScannerHelpers.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.provider.MediaStore;
import bytes.WriteBuffer;
import events.SourcedEvent;
import java.io.File;
import java.io.StringReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import telemetry.BaseEvent;
import telemetry.EventJsonReader;
import telemetry.EventLogger;

@RunWith(RobolectricTestRunner.class)
public class ScannerHelpersTest {
    @Test
    public void byteCodecs() {
        // A newline inside the Base64 text is skipped, so the text still decodes to "hello".
        assertArrayEquals("hello".getBytes(), decodeBase64("aGVs\nbG8=").data);
        // Both the URL-safe characters "-" and "_" and the standard "/" and "+" are accepted in
        // one input.
        assertArrayEquals(new byte[] {(byte) 0xfb, (byte) 0xff, (byte) 0xfe}, decodeBase64("-_/+").data);
        // Five characters leave an incomplete group, so the helper returns null instead of
        // throwing.
        assertNull(decodeBase64("aGVsb"));
        // Padding followed by more data is rejected with null.
        assertNull(decodeBase64("aG=s"));
        // Hex is read two digits per byte in either case: "0a" gives 10 and "Ff" gives 0xff.
        assertArrayEquals(new byte[] {10, (byte) 0xff}, decodeHex("0aFf").data);
        // Invalid hex throws rather than returning null: an odd digit count here, and a non-hex
        // character on the next line.
        assertThrows(IllegalArgumentException.class, () -> decodeHex("abc"));
        assertThrows(IllegalArgumentException.class, () -> decodeHex("zz"));
        assertEquals("é", encodeUtf8("é").utf8);
        assertArrayEquals(new byte[] {1, 2}, toByteString(new byte[] {1, 2}).data);
    }

    @Test
    public void pathFromStringOrFile() {
        // With normalising on, "//" and "/./" collapse and "c/.." cancels out, leaving "a/b/d".
        assertEquals("a/b/d", newSourceFromString("a//b/./c/../d", true).bytes.utf8);
        // With normalising off, only the repeated slash and the "." segment go; "c/.." is kept.
        assertEquals("a/b/c/../d", newSourceFromString("a//b/./c/../d", false).bytes.utf8);
        // A path taken from a File keeps its ".." segment unresolved.
        assertEquals("/tmp/x/../y", newSourceFromFile(new File("/tmp/x/../y")).bytes.utf8);
    }

    @Test
    public void indexAndCapacityChecks() {
        // The message gives the offending index and the size, so index 0 fails for an empty range.
        assertEquals("index: 0, size: 0", assertThrows(IndexOutOfBoundsException.class, () -> checkElementIndex(0, 0)).getMessage());
        assertEquals("fromIndex: 0, toIndex: 4, size: 3", assertThrows(IndexOutOfBoundsException.class, () -> checkPositionIndexes(0, 4, 3)).getMessage());
        // A start past the end is an argument error, not an index error.
        assertThrows(IllegalArgumentException.class, () -> checkPositionIndexes(2, 1, 3));
        // Growth is by half the old size: 10 plus 5 gives 15, which covers the 11 needed.
        assertEquals(15, newCapacity(10, 11));
        // Growing MAX_VALUE - 100 by half would overflow, so the result is capped at MAX_VALUE -
        // 8, which still covers the MAX_VALUE - 50 needed.
        assertEquals(Integer.MAX_VALUE - 8, newCapacity(Integer.MAX_VALUE - 100, Integer.MAX_VALUE - 50));
    }

    @Test
    public void eventJsonFields() throws Exception {
        // One object that holds every event field plus a "source" field, so both readers get used.
        var reader = new EventJsonReader(new StringReader("{\"server_name\":\"s\",\"contexts\":{\"os\":1},\"tags\":{\"k\":\"v\"},"
                + "\"sdk\":{\"name\":\"j\"},\"event_id\":\"ab\",\"breadcrumbs\":[{},{}],\"user\":null,\"source\":{\"kind\":\"r\"}}"));
        var logger = new EventLogger();
        var event = new BaseEvent();
        var sourced = new SourcedEvent();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Each name is offered to the event reader first; any name it refuses must be taken by
            // the source reader, or the assertion fails.
            if (!readEventField(event, name, reader, logger)) {
                assertTrue(readSourceField(sourced, name, reader, logger));
            }
        }
        // An unknown name is refused with false, without reading the value.
        assertFalse(readEventField(event, "x", reader, logger));
        assertEquals("s", event.serverName);
        // JSON numbers in the contexts map come back as doubles, so 1 is read as 1.0.
        assertEquals(1.0, event.contexts.get("os"));
        assertEquals("v", event.tags.get("k"));
        assertEquals("j", event.sdk.get("name"));
        assertEquals("ab", event.eventId.value);
        assertEquals(2, event.breadcrumbs.size());
        assertNull(event.user);
        assertEquals("r", sourced.source.get("kind"));
        var nullSource = new EventJsonReader(new StringReader("null"));
        // A JSON null where the source object should be makes the source reader throw
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> readSourceField(sourced, "source", nullSource, logger));
    }

    @Test
    public void mediaStoreDataLookup() {
        var activity = Robolectric.buildActivity(Activity.class).get();
        var values = new android.content.ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "a.png");
        var uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The inserted image row resolves to a file path under Pictures.
        assertTrue(getFilePathFromUri(activity, uri, null, null).contains("/Pictures/a"));
        // A selection that matches no row gives null rather than a path.
        assertNull(getFilePathFromUri(activity, uri, "_display_name = ?", new String[] {"b.png"}));
    }

    @Test
    public void interfaceMethods() {
        var helpers = new ScannerHelpers(0);
        assertEquals(443, helpers.getDefaultPort());
        assertFalse(helpers.test("x"));
        var sink = new WriteBuffer();
        // Writes 2 bytes starting at offset 1, which gives {2, 3}, and returns 3, the offset just
        // past the last byte written.
        assertEquals(3, helpers.encode(sink, 2, new byte[] {1, 2, 3, 4}, 1));
        assertArrayEquals(new byte[] {2, 3}, sink.toByteArray());
    }
}
