/*
 * Stateless helpers: index and range checks, decoding base64, hex and UTF-8 text into
 * ImmutableBytes, reading named JSON fields into event objects, building FilePath values,
 * resolving a content Uri to a file path, and growing array capacities. No fields are kept, so
 * calls share no state and need no order. The instance methods answer four interfaces with fixed
 * or delegating results.
 */
package fenreno;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;

import bytes.Base64Tables;
import bytes.FilePath;
import bytes.ImmutableBytes;
import bytes.WriteBuffer;

import checks.Preconditions;

import collections.ArrayCopies;

import common.Bounds;
import common.Item;
import common.ItemAccessor;

import encoding.ValueEncoder;

import events.EventSource;
import events.SourcedEvent;

import hex.HexDigits;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import paths.PathCodec;

import protocol.AnalyticsListener;
import protocol.DebugMeta;
import protocol.EventId;
import protocol.ProtocolDeserializer;
import protocol.RequestInfo;
import protocol.SdkVersion;

import support.ByteSink;
import support.Capability;
import support.ItemFilter;
import support.MapUtils;

import telemetry.BaseEvent;
import telemetry.CoreDeserializer;
import telemetry.EventJsonReader;
import telemetry.EventLogger;
import telemetry.ValueReader;

import text.CharsetConstants;

import validation.Checks;

public final class ScannerHelpers implements ItemAccessor, Capability, ItemFilter, ValueEncoder {
    public ScannerHelpers(int kind) {}

    /**
     * Valid indexes run from 0 to size - 1, so index 5 with size 5 throws.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(io.flutter.plugins.googlemaps.y_2.n("index: ", index, ", size: ", size));
        }
    }

    /**
     * Unlike checkElementIndex, index == size passes, because a position may sit just past the
     * last element.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(io.flutter.plugins.googlemaps.y_2.n("index: ", index, ", size: ", size));
        }
    }

    /**
     * Range is checked before order, so (-1, 2, 5) throws IndexOutOfBoundsException and (3, 2, 5)
     * throws IllegalArgumentException. Since only toIndex is compared with size, (6, 5, 5) also
     * reaches the order check and throws IllegalArgumentException.
     */
    public static void checkPositionIndexes(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            StringBuilder message = com.google.android.material.datepicker.h_2.u("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ");
            message.append(size);
            throw new IndexOutOfBoundsException(message.toString());
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(io.flutter.plugins.googlemaps.y_2.n("fromIndex: ", fromIndex, " > toIndex: ", toIndex));
        }
    }

    /**
     * Accepts both the standard (+, /) and the URL-safe (-, _) alphabets and skips whitespace. Any
     * other character, or a single dangling character in the last group, gives null.
     */
    public static ImmutableBytes decodeBase64(String base64) {
        Preconditions.checkNotNullParameter(base64, "<this>");
        byte[] alphabet = Base64Tables.BASE64;
        int length = base64.length();
        // Trims trailing '=' and whitespace first; an '=' anywhere else is not a digit and yields
        // null.
        while (length > 0) {
            char last = base64.charAt(length - 1);
            if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                break;
            }
            length--;
        }
        // Four characters make three bytes. The size also counts any inner whitespace, so it can
        // exceed what is written; copyOf at the end shrinks the array to outIndex.
        byte[] out = new byte[(int) (length * 6L / 8L)];
        int outIndex = 0;
        int word = 0;
        int pos = 0;
        int charCount = 0;
        while (true) {
            if (pos < length) {
                char digit = base64.charAt(pos);
                boolean isUpper = false;
                // Each 6-bit value comes from a code offset: 'A'..'Z' minus 'A' give 0..25,
                // 'a'..'z' minus 'G' (71) give 26..51, and '0'..'9' plus 4 give 52..61. Below, '+'
                // and '-' become 62, and '/' and '_' become 63.
                if (65 <= digit && digit < '[') {
                    isUpper = true;
                }
                if (isUpper) {
                    digit -= 'A';
                } else {
                    boolean isLower = 97 <= digit && digit < '{';
                    if (isLower) {
                        digit -= 'G';
                    } else {
                        boolean isDigit = 48 <= digit && digit < ':';
                        if (isDigit) {
                            digit += 4;
                        } else {
                            if (digit != '+' && digit != '-') {
                                if (digit != '/' && digit != '_') {
                                    if (digit != '\n' && digit != '\r' && digit != ' ' && digit != '\t') {
                                        return null;
                                    }
                                    // Whitespace inside the input is skipped.
                                    pos++;
                                    continue;
                                }
                                digit = '?';
                            } else {
                                digit = '>';
                            }
                        }
                    }
                }
                // Each character adds 6 bits, and every fourth character completes 24 bits for
                // three bytes. Older bits overflow past the int width without harm, because the
                // casts read only bits 0..23.
                word = (word << 6) | digit;
                charCount++;
                if (charCount % 4 == 0) {
                    int next1 = outIndex + 1;
                    out[outIndex] = (byte) (word >> 16);
                    int next2 = next1 + 1;
                    out[next1] = (byte) (word >> 8);
                    outIndex = next2 + 1;
                    out[next2] = (byte) word;
                }
                pos++;
            } else {
                // One leftover character holds only 6 bits, too few for a byte, so the input is
                // rejected. Two hold 12 bits, which give one byte, and three hold 18 bits, which
                // give two.
                int remainder = charCount % 4;
                if (remainder != 1) {
                    if (remainder == 2) {
                        // Keeps bits 4..11 of the word. For example, "TQ==" trims to "TQ", where
                        // T=19 and Q=16 give word 1232, and 1232 >> 4 = 77.
                        out[outIndex] = (byte) (((word << 12) >> 16) & 255);
                        outIndex++;
                    } else if (remainder == 3) {
                        // Shifting up 6 and down 8 drops the 2 spare bits, which leaves 16 bits
                        // for a high byte and a low byte.
                        int bits = (word << 6) >> 8;
                        int nextIndex = outIndex + 1;
                        out[outIndex] = (byte) ((bits >> 8) & 255);
                        outIndex = nextIndex + 1;
                        out[nextIndex] = (byte) (bits & 255);
                    }
                    if (outIndex != out.length) {
                        out = Arrays.copyOf(out, outIndex);
                        Preconditions.checkNotNullExpressionValue(out, "copyOf(...)");
                    }
                    if (out != null) {
                        return new ImmutableBytes(out);
                    }
                    return null;
                }
                return null;
            }
        }
    }

    /**
     * Each pair becomes one byte with the first digit as the high nibble, so "1f" gives (1 << 4) +
     * 15 = 31. Odd lengths throw before any decoding.
     */
    public static ImmutableBytes decodeHex(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Unexpected hex string: ".concat(hex));
        }
        byte[] out = new byte[hex.length() / 2];
        int length = out.length;
        for (int i = 0; i < length; i++) {
            int charIndex = i * 2;
            out[i] = (byte) ((HexDigits.decodeHexDigit(hex.charAt(charIndex)) << 4) + HexDigits.decodeHexDigit(hex.charAt(charIndex + 1)));
        }
        return new ImmutableBytes(out);
    }

    /**
     * Returns true only for "source", after reading its value into event.source; other names
     * return false and leave the reader untouched. The reader must be an EventJsonReader, or the
     * cast throws ClassCastException.
     */
    public static boolean readSourceField(SourcedEvent event, String name, ValueReader reader, EventLogger logger) {
        if (!name.equals("source")) {
            return false;
        }
        EventSource source = (EventSource) ((EventJsonReader) reader).nextOrNull(logger, new ProtocolDeserializer(27));
        Checks.checkNotNull(source, "");
        event.source = source;
        return true;
    }

    /**
     * Each known key reads the next value into the matching field and returns true. Unknown keys
     * return false without reading, which leaves the value to the caller.
     */
    public static boolean readEventField(BaseEvent event, String name, ValueReader reader, EventLogger logger) {
        switch (name) {
            case "debug_meta":
                event.debugMeta = (DebugMeta) ((EventJsonReader) reader).nextOrNull(logger, new CoreDeserializer(28));
                return true;
            case "server_name":
                event.serverName = ((EventJsonReader) reader).nextStringOrNull();
                return true;
            case "contexts":
                // contexts are merged into the existing map with putAll instead of replacing it,
                // so entries already present stay.
                event.contexts.putAll(CoreDeserializer.readContexts(reader, logger));
                return true;
            case "environment":
                event.environment = ((EventJsonReader) reader).nextStringOrNull();
                return true;
            case "breadcrumbs":
                event.breadcrumbs = ((EventJsonReader) reader).nextListOrNull(logger, new CoreDeserializer(0));
                return true;
            case "sdk":
                event.sdk = (SdkVersion) ((EventJsonReader) reader).nextOrNull(logger, new ProtocolDeserializer(11));
                return true;
            case "dist":
                event.dist = ((EventJsonReader) reader).nextStringOrNull();
                return true;
            case "tags":
                // For tags and extra the parsed value is cast to Map, so a value that is not a Map
                // throws ClassCastException.
                event.tags = MapUtils.newConcurrentMap((Map) ((EventJsonReader) reader).nextObjectOrNull());
                return true;
            case "user":
                event.user = (AnalyticsListener) ((EventJsonReader) reader).nextOrNull(logger, new ProtocolDeserializer(22));
                return true;
            case "extra":
                event.extra = MapUtils.newConcurrentMap((Map) ((EventJsonReader) reader).nextObjectOrNull());
                return true;
            case "event_id":
                event.eventId = (EventId) ((EventJsonReader) reader).nextOrNull(logger, new ProtocolDeserializer(13));
                return true;
            case "release":
                event.release = ((EventJsonReader) reader).nextStringOrNull();
                return true;
            case "request":
                event.request = (RequestInfo) ((EventJsonReader) reader).nextOrNull(logger, new ProtocolDeserializer(8));
                return true;
            case "platform":
                event.platform = ((EventJsonReader) reader).nextStringOrNull();
                return true;
            default:
                return false;
        }
    }

    public static ImmutableBytes encodeUtf8(String text) {
        Preconditions.checkNotNullParameter(text, "<this>");
        byte[] bytes = text.getBytes(CharsetConstants.UTF_8);
        Preconditions.checkNotNullExpressionValue(bytes, "getBytes(...)");
        ImmutableBytes result = new ImmutableBytes(bytes);
        result.utf8 = text;
        return result;
    }

    /**
     * Writes the path as UTF-8 into a new buffer for PathCodec.toPath and passes normalize through
     * unchanged.
     */
    public static FilePath newSourceFromString(String path, boolean normalize) {
        Preconditions.checkNotNullParameter(path, "<this>");
        WriteBuffer buffer = new WriteBuffer();
        buffer.writeUtf8(path);
        return PathCodec.toPath(buffer, normalize);
    }

    public static FilePath newSourceFromFile(File file) {
        Preconditions.checkNotNullParameter(file, "<this>");
        String path = file.toString();
        Preconditions.checkNotNullExpressionValue(path, "toString(...)");
        return newSourceFromString(path, false);
    }

    /**
     * Reads only the "_data" column of the first row, and a null cursor or an empty result gives
     * null. The cursor is closed on every exit, including when the query or getColumnIndexOrThrow
     * (on a missing column) throws, after which the error is rethrown.
     */
    public static String getFilePathFromUri(Activity activity, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = new String[1];
        projection[0] = "_data";
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                if (cursor != null) {
                    cursor.close();
                }
                return path;
            }
            if (cursor == null) {
                return null;
            }
            cursor.close();
            return null;
        } catch (Throwable error) {
            if (cursor != null) {
                cursor.close();
            }
            throw error;
        }
    }

    /**
     * Grows by half, so 10 becomes 15, or jumps to minCapacity when that is larger, so (10, 40)
     * gives 40.
     */
    public static int newCapacity(int oldCapacity, int minCapacity) {
        int capacity = oldCapacity + (oldCapacity >> 1);
        // The differences still compare correctly after overflow. With oldCapacity 1,500,000,000
        // and minCapacity 1,500,000,001, capacity wraps negative, but capacity - minCapacity wraps
        // positive, so capacity is kept. The cap check below also wraps positive and returns
        // 2147483639.
        if (capacity - minCapacity < 0) {
            capacity = minCapacity;
        }
        // 2147483639 is Integer.MAX_VALUE - 8. Only a minCapacity above it returns
        // Integer.MAX_VALUE.
        if (capacity - 2147483639 > 0) {
            return minCapacity > 2147483639 ? Integer.MAX_VALUE : 2147483639;
        }
        return capacity;
    }

    /**
     * Checks offset 0 with the full length, then wraps that whole range in an ImmutableBytes.
     */
    public static ImmutableBytes toByteString(byte[] bytes) {
        int length = bytes.length;
        Bounds.checkOffsetAndCount(bytes.length, 0, length);
        return new ImmutableBytes(ArrayCopies.copyOfRange(bytes, 0, length));
    }

    /**
     * A non-Item argument throws ClassCastException, both here and in getCode.
     */
    @Override
    public final boolean isEnabled(Object item) {
        return ((Item) item).isEnabled();
    }

    @Override
    public final int getCode(Object item) {
        return ((Item) item).getCode();
    }

    @Override
    public final int getDefaultPort() {
        return 443;
    }

    /**
     * The count comes before the array. Writes srcLength bytes of src, starting at offset, to the
     * sink and returns the index just past them, so offset 4 with length 10 returns 14.
     */
    @Override
    public final int encode(ByteSink sink, int srcLength, Object src, int offset) {
        sink.writeBytes((byte[]) src, offset, srcLength);
        return offset + srcLength;
    }

    /**
     * Every item is rejected, whatever is passed.
     */
    @Override
    public final boolean test(Object item) {
        return false;
    }

    public ScannerHelpers(io.flutter.plugins.googlemaps.y_2 owner) {}

    public ScannerHelpers(Object owner) {}
}
