// Stand-in for pigeon's reply handling: a list of three is an error, no answer a lost connection.
package webview;

import java.util.List;
import replies.ResultHandler;

public class ChannelReply {
    public final int kind;
    public final String channelName;
    public final ResultHandler callback;

    public ChannelReply(int kind, String channelName, ResultHandler callback) {
        this.kind = kind;
        this.channelName = channelName;
        this.callback = callback;
    }

    public void reply(Object answer) {
        if (!(answer instanceof List)) {
            callback.onResult(new IllegalStateException("Unable to establish connection on channel: '" + channelName + "'."));
        } else {
            List<?> list = (List<?>) answer;
            callback.onResult(list.size() > 1 ? new IllegalStateException(list.get(0) + ": " + list.get(1)) : null);
        }
    }
}
