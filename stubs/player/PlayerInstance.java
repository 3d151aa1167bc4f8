// Stand-in for the audio players plugin's wrapped player as its error dispatch sees it: its events.
package player;

import streams.EventStreamHandler;

public abstract class PlayerInstance {
    public final EventStreamHandler events;

    protected PlayerInstance(EventStreamHandler events) {
        this.events = events;
    }
}
