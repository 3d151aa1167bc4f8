// Stand-in for the Flutter engine's method channel: decodes calls on its name, hands them to the
// handler and sends the handler's answer back.
package messaging;

import bridge.ResultWrapper;
import engine.MessageBus;

public class MethodChannelLink {
    public final MessageBus messenger;
    public final String name;
    public final StandardCodec codec;

    /**
     * taskQueue is ignored here. Flutter's MethodChannel runs the handler on that queue.
     */
    public MethodChannelLink(MessageBus messenger, String name, StandardCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setHandler(xl.p_2 handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            ResultWrapper result = new ResultWrapper(reply, codec);
            try {
                handler.onMethodCall(codec.decodeMethodCall(message), result);
            } catch (RuntimeException e) {
                result.error("error", e.getMessage(), android.util.Log.getStackTraceString(e));
            }
        });
    }
}
