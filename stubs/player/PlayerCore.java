// Stand-in for the media player: its analytics, its current video output and its listeners' events.
package player;

import analytics.AnalyticsCollector;
import java.util.ArrayList;
import java.util.List;

public class PlayerCore {
    public final AnalyticsCollector analytics = new AnalyticsCollector();
    public final Listeners listeners = new Listeners();
    public Object output;

    public static class Listeners {
        public final List<Object[]> sent = new ArrayList<>();

        /**
         * This only records the event, while the player's listener set calls each listener.
         */
        public void sendEvent(int eventId, Object event) {
            sent.add(new Object[] {eventId, event});
        }
    }
}
