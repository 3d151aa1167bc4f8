// Stands in for the Flutter engine's basic message channel: decodes messages for its handler and encodes replies.
package ra;

import engine.MessageBus;
import messaging.PayloadCodec;

public class j_2 {
    private final MessageBus messenger;
    private final String name;
    private final PayloadCodec codec;

    /**
     * Flutter's channel passes taskQueue on to the messenger; this stub ignores it.
     */
    public j_2(xl.f_2 messenger, String name, PayloadCodec codec, Object taskQueue) {
        this.messenger = (MessageBus) messenger;
        this.name = name;
        this.codec = codec;
    }

    public void w(xl.c_2 handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.e(codec.decode(message), new ck.a_2(answer -> reply.reply(codec.encode(answer)))));
    }
}
