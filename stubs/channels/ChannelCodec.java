// Stand-in for the web-view plugin's pigeon codec: the standard codec, with each platform object
// written as its identifier in the plugin's instance manager.
package channels;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import messaging.PayloadCodec;
import messaging.StandardCodec;

public class ChannelCodec implements PayloadCodec {
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();

    @Override
    public ByteBuffer encode(Object message) {
        return StandardCodec.INSTANCE.encode(identify(message));
    }

    @Override
    public Object decode(ByteBuffer message) {
        return StandardCodec.INSTANCE.decode(message);
    }

    private synchronized Object identify(Object value) {
        if (value instanceof List) {
            List<Object> items = new ArrayList<>();
            for (Object item : (List<?>) value) {
                items.add(identify(item));
            }
            return items;
        }
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        // Maps, byte arrays and other values land here and get one identifier for the whole value,
        // where the plugin's codec writes them with the standard codec.
        return identifiers.computeIfAbsent(value, v -> (long) identifiers.size());
    }
}
