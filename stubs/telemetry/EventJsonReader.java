// Stand-in for the crash reporter's JSON event reader, on Gson's streaming reader.
package telemetry;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EventJsonReader extends JsonReader implements ValueReader {
    public EventJsonReader(Reader in) {
        super(in);
    }

    /**
     * Here I/O failures surface as UncheckedIOException, while Sentry's reader declares and throws
     * IOException itself.
     */
    public Object nextOrNull(EventLogger logger, JsonDeserializer deserializer) {
        try {
            return peek() == JsonToken.NULL ? nextValue() : deserializer.deserialize(this, logger);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String nextStringOrNull() {
        try {
            return peek() == JsonToken.NULL ? (String) nextValue() : nextString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public List<Object> nextListOrNull(EventLogger logger, JsonDeserializer deserializer) {
        try {
            if (peek() == JsonToken.NULL) {
                return (List<Object>) nextValue();
            }
            List<Object> list = new ArrayList<>();
            beginArray();
            while (hasNext()) {
                list.add(deserializer.deserialize(this, logger));
            }
            endArray();
            return list;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads the next value as a Map, List, String, Double, Boolean or null. */
    public Object nextObjectOrNull() {
        try {
            return nextValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Object nextValue() throws IOException {
        switch (peek()) {
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedHashMap<>();
                beginObject();
                while (hasNext()) {
                    map.put(nextName(), nextValue());
                }
                endObject();
                return map;
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                beginArray();
                while (hasNext()) {
                    list.add(nextValue());
                }
                endArray();
                return list;
            case NUMBER:
                return nextDouble();
            case BOOLEAN:
                return nextBoolean();
            case NULL:
                nextNull();
                return null;
            default:
                return nextString();
        }
    }
}
