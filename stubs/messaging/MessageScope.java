// Stand-in for the media player's handler wrapper: posts a message to its handler.
package messaging;

import android.os.Handler;

public class MessageScope {
    private final Handler handler;

    public MessageScope(Handler handler) {
        this.handler = handler;
    }

    public void post(int what, Object obj) {
        handler.obtainMessage(what, obj).sendToTarget();
    }
}
