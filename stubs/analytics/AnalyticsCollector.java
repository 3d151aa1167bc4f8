// Stand-in for the media player's analytics collector: keeps each event by id.
package analytics;

import android.os.SystemClock;
import java.util.ArrayList;
import java.util.List;

public class AnalyticsCollector {
    public final List<Object[]> events = new ArrayList<>();

    public EventTime createEventTime() {
        return new EventTime(SystemClock.elapsedRealtime());
    }

    public void sendEvent(EventTime eventTime, int eventId, Object event) {
        // Only stored; the player's collector also notifies its listeners.
        events.add(new Object[] {eventId, event});
    }
}
