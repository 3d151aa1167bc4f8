// Stand-in for the Flutter engine's method channel with the standard codec, under this name.
package xl;

import engine.MessageBus;
import messaging.MethodChannelLink;
import messaging.StandardCodec;

public class r_2 extends MethodChannelLink {
    public r_2(MessageBus messenger, String name) {
        super(messenger, name, StandardCodec.INSTANCE, null);
    }
}
