// Stand-in for the media player's handle: where its source events go.
package player;

public final class PlayerHandle {
    public final Object eventSink;

    public PlayerHandle(Object eventSink) {
        this.eventSink = eventSink;
    }
}
