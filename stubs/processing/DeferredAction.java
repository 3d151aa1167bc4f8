// Stand-in for the transport scheduler's critical section: persists the event in the scheduler's
// store.
package processing;

import events.TransportEvent;
import events.TransportTarget;
import storage.EventStore;
import transport.EventScheduler;

public class DeferredAction implements Runnable {
    public final int kind;
    public final EventScheduler scheduler;
    public final TransportTarget target;
    public final TransportEvent event;

    public DeferredAction(EventScheduler scheduler, TransportTarget target, TransportEvent event, int kind) {
        this.kind = kind;
        this.scheduler = scheduler;
        this.target = target;
        this.event = event;
    }

    /**
     * The transport runtime also schedules the upload at this point; this stub only persists the
     * event.
     */
    @Override
    public void run() {
        ((EventStore) scheduler.guard).persist(target, event);
    }
}
