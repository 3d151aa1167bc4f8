// Stand-in for the Flutter engine's binary reply: the encoded answer to one message.
package engine;

import java.nio.ByteBuffer;

public interface ReplySink {
    void reply(ByteBuffer reply);
}
