// Stand-in for the audio players plugin's event handler: the sink of its event channel while Dart
// listens.
package streams;

import messaging.EventChannelLink;

public abstract class EventStreamHandler {
    public EventChannelLink.EventSink sink;
}
