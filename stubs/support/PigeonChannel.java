// Stand-in for the Flutter engine's basic message channel as pigeon code sends on it.
package support;

import channels.ChannelCodec;
import channels.MessageChannel;
import engine.MessageBus;
import webview.ChannelReply;

public class PigeonChannel extends MessageChannel {
    public PigeonChannel(MessageBus messenger, String name, ChannelCodec codec, Object taskQueue) {
        // The taskQueue argument is dropped, while Flutter runs this channel's message handlers on
        // it.
        super(messenger, name, codec);
    }

    public void send(Object message, ChannelReply reply) {
        messenger.send(name, codec.encode(message), answer -> reply.reply(answer == null ? null : codec.decode(answer)));
    }
}
