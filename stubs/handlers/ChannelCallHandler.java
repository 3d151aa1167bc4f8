// Stand-in for the Flutter engine's back-gesture channel handler: Dart's calls on it are answered
// with an empty success.
package handlers;

import app.support.ObjectHolder;
import xl.n_2;
import xl.p_2;
import xl.q_2;

public class ChannelCallHandler implements p_2 {
    public ChannelCallHandler(ObjectHolder owner, int kind) {
    }

    @Override
    public void onMethodCall(n_2 call, q_2 result) {
        result.success(null);
    }
}
