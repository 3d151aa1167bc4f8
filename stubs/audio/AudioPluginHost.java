// Stand-in for the audio players plugin as its error dispatch sees it: the global event handler.
package audio;

import streams.EventStreamHandler;

public abstract class AudioPluginHost {
    public EventStreamHandler globalEvents;
}
