// Stand-in for the Flutter engine's reply to a method call, under the name the plugins cast it to.
package bridge;

import engine.ReplySink;
import messaging.StandardCodec;

public class ResultWrapper extends wl.p_2 {
    public ResultWrapper(ReplySink reply, StandardCodec codec) {
        super(reply, codec);
    }
}
