// Stand-in for the Flutter engine's method channel with the standard codec, under the name the image
// cropper uses.
package channel;

import engine.MessageBus;
import messaging.MethodChannelLink;
import messaging.StandardCodec;

public class Channel extends MethodChannelLink {
    public Channel(MessageBus messenger, String name) {
        super(messenger, name, StandardCodec.INSTANCE, null);
    }

    public void setHandler(CallHandler handler) {
        setHandler(handler == null ? null
                : (xl.p_2) (call, result) -> handler.onMethodCall((ChannelCall) call, (CallResult) result));
    }
}
