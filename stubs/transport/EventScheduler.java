// Stand-in for the transport runtime's default scheduler: its backends by name and the store it
// persists events into (no uploader here).
package transport;

import backends.Backend;
import guards.CriticalSectionGuard;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import storage.EventStore;

public class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("DefaultScheduler");
    public final Map<String, Backend> backendRegistry = new HashMap<>();
    public final CriticalSectionGuard guard;

    public EventScheduler(EventStore store) {
        this.guard = store;
    }
}
