// Stand-in for a noisy-audio broadcast receiver.
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class ReceiverHolder extends BroadcastReceiver {
    public ReceiverHolder(Object owner, Handler handler, CallbackHandler callback) {
    }

    /**
     * This is empty, while the media player's receiver posts its noisy-audio callback.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
