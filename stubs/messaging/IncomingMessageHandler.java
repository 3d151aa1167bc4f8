// Stand-in for the Flutter engine's binary message handler.
package messaging;

import engine.ReplySink;
import java.nio.ByteBuffer;

public interface IncomingMessageHandler {
    void handleMessage(ByteBuffer message, ReplySink reply);
}
