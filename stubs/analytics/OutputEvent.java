// Stand-in for the media player's first-frame analytics event: when, how long, and the output.
package analytics;

public class OutputEvent {
    public final EventTime eventTime;
    public final long renderTimeMs;
    public final Object output;

    public OutputEvent(EventTime eventTime, long renderTimeMs, Object output) {
        this.eventTime = eventTime;
        this.renderTimeMs = renderTimeMs;
        this.output = output;
    }
}
