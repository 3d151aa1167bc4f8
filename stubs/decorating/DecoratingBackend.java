// Stand-in for the transport runtime's upload backend (no server here): it adds the device's SDK
// level to each event's metadata.
package decorating;

import android.os.Build;
import backends.Backend;
import events.TransportEvent;
import java.util.HashMap;
import java.util.Map;

public class DecoratingBackend implements Backend {
    public TransportEvent decorate(TransportEvent event) {
        Map<String, String> metadata = new HashMap<>(event.metadata);
        // The transport backend also adds device and network metadata.
        metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        return new TransportEvent(event.payload, metadata);
    }
}
