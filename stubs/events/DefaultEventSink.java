// Stand-in for the media player's event sink: records each event as (window, period, id).
package events;

import java.util.ArrayList;
import java.util.List;
import media.PeriodId;

public class DefaultEventSink {
    public final List<Object[]> events = new ArrayList<>();

    public void onEvent(int windowIndex, PeriodId periodId, int eventId) {
        events.add(new Object[] {windowIndex, periodId, eventId});
    }
}
