// Stand-in for the Flutter engine's reply to a method call: encodes the answer and sends it back once.
package wl;

import engine.ReplySink;
import messaging.StandardCodec;

public class p_2 implements channel.CallResult, channel.ResultSink, messaging.ResultSink {
    private final ReplySink reply;
    private final StandardCodec codec;
    private boolean done;

    public p_2(ReplySink reply, StandardCodec codec) {
        this.reply = reply;
        this.codec = codec;
    }

    private void send(java.nio.ByteBuffer envelope) {
        synchronized (this) {
            if (done) {
                throw new IllegalStateException("Reply already submitted");
            }
            done = true;
        }
        reply.reply(envelope);
    }

    @Override
    public void success(Object result) {
        send(codec.encodeSuccessEnvelope(result));
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        send(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
    }

    @Override
    public void notImplemented() {
        send(null);
    }
}
