// Stand-in for the Flutter engine's standard message codec under this name.
package xl;

import java.nio.ByteBuffer;
import messaging.PayloadCodec;
import messaging.StandardCodec;

public class x_2 implements PayloadCodec {
    @Override
    public ByteBuffer encode(Object message) {
        return StandardCodec.INSTANCE.encode(message);
    }

    @Override
    public Object decode(ByteBuffer message) {
        return StandardCodec.INSTANCE.decode(message);
    }
}
