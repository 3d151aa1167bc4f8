// Stand-in for the transport runtime's event store, kept in memory: each persisted event with its
// target.
package storage;

import events.TransportEvent;
import events.TransportTarget;
import guards.CriticalSectionGuard;
import java.util.ArrayList;
import java.util.List;
import processing.DeferredAction;

public class EventStore implements CriticalSectionGuard {
    public final List<Object[]> persisted = new ArrayList<>();

    public synchronized void runCriticalSection(DeferredAction action) {
        action.run();
    }

    public void persist(TransportTarget target, TransportEvent event) {
        persisted.add(new Object[] {target, event});
    }
}
