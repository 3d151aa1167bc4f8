/*
 * Registers itself on the channel when it is built, keeps the sink Dart hands over on listen, and
 * drops that sink on cancel or dispose. sendEvent copies the arguments, adds the event name and
 * sends the map; events sent while no sink is held are silently lost.
 */
package fenreno;

import java.util.HashMap;
import java.util.Map;

import messaging.EventChannelLink;
import streams.EventStreamHandler;

/**
 * The events of one audio player: each goes to Dart on the player's event channel, with its name
 * under "event", once Dart listens.
 */
public final class AudioEventHandler extends EventStreamHandler implements EventChannelLink.StreamHandler {
    public final EventChannelLink channel;

    public AudioEventHandler(EventChannelLink channel) {
        this.channel = channel;
        channel.setStreamHandler(this);
    }

    @Override
    public void onListen(Object arguments, EventChannelLink.EventSink events) {
        sink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        sink = null;
    }

    public void sendEvent(String event, Map arguments) {
        // sink is read once into a local, so a cancel in between cannot null it after the check.
        EventChannelLink.EventSink events = sink;
        if (events != null) {
            // Copying leaves the caller's map untouched; an event key already in the arguments is
            // overwritten.
            HashMap message = new HashMap(arguments);
            message.put("event", event);
            events.success(message);
        }
    }

    public void dispose() {
        sink = null;
        channel.setStreamHandler(null);
    }
}
