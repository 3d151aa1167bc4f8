// Stand-in for the Flutter engine's message-channel reply: encodes the answer with the channel's
// codec (kind 28: the owner holds the channel in aux) and sends it back.
package callbacks;

import app.support.ObjectHolder;
import channels.MessageChannel;
import engine.ReplySink;

public class TaggedCallback {
    private final Object owner;
    private final ReplySink reply;

    public TaggedCallback(int kind, Object owner, ReplySink reply) {
        this.owner = owner;
        this.reply = reply;
    }

    public void reply(Object value) {
        reply.reply(((MessageChannel) ((ObjectHolder) owner).aux).codec.encode(value));
    }
}
