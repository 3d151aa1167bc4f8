// Stand-in for the Flutter engine's binary messenger: the platform's handlers by channel, and the
// Dart side, which a host (here the start) plugs in.
package engine;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.TreeMap;
import messaging.IncomingMessageHandler;

public class MessageBus implements xl.f_2 {
    /** Receives what the platform sends to Dart. */
    public interface DartSide {
        void onMessage(String channel, ByteBuffer message, ReplySink reply);
    }

    private final Map<String, IncomingMessageHandler> handlers = new TreeMap<>();
    public DartSide dartSide;

    public synchronized void setMessageHandler(String channel, IncomingMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public synchronized Iterable<String> channels() {
        return new TreeMap<>(handlers).keySet();
    }

    /** Platform to Dart. */
    public void send(String channel, ByteBuffer message, ReplySink reply) {
        if (dartSide != null) {
            dartSide.onMessage(channel, message, reply);
        } else if (reply != null) {
            reply.reply(null);
        }
    }

    /** Dart to the platform: the channel's handler answers through reply; no handler answers null. */
    public void dispatch(String channel, ByteBuffer message, ReplySink reply) {
        IncomingMessageHandler handler;
        synchronized (this) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            reply.reply(null);
        } else {
            // An exception from the handler reaches the caller here; Flutter's messenger logs it
            // and answers with an empty reply.
            handler.handleMessage(message, reply);
        }
    }
}
