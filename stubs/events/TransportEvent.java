// Stand-in for the transport runtime's event: a payload and its metadata.
package events;

import java.util.Map;

public class TransportEvent {
    public final Object payload;
    public final Map<String, String> metadata;

    public TransportEvent(Object payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = metadata;
    }
}
