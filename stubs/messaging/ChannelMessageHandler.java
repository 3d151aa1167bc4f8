// Stand-in for the Flutter engine's message-channel handler.
package messaging;

import callbacks.TaggedCallback;

public interface ChannelMessageHandler {
    void onMessage(Object message, TaggedCallback reply);
}
