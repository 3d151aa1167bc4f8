// Stand-in for the media player's codec callback thread supplier: a new thread named after the track.
package codec;

import android.os.HandlerThread;
import suppliers.Supplier;

public class CallbackThread implements Supplier<HandlerThread> {
    private final int track;
    private final int which;

    public CallbackThread(int track, int which) {
        this.track = track;
        this.which = which;
    }

    @Override
    public HandlerThread get() {
        return new HandlerThread((which == 0 ? "ExoPlayer:MediaCodecAsyncAdapter:" : "ExoPlayer:MediaCodecQueueingThread:") + track);
    }
}
