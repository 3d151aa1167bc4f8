// Stand-in for the Flutter engine's basic message channel: a name and the codec of its messages.
package channels;

import engine.MessageBus;
import messaging.PayloadCodec;

public class MessageChannel {
    public final MessageBus messenger;
    public final String name;
    public final PayloadCodec codec;

    public MessageChannel(MessageBus messenger, String name, PayloadCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }
}
