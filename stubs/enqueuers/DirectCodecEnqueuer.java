// Stand-in for the media player's enqueuer that queues input buffers directly.
package enqueuers;

import android.media.MediaCodec;
import codec.BufferEnqueuer;

public class DirectCodecEnqueuer implements BufferEnqueuer {
    public final MediaCodec codec;

    public DirectCodecEnqueuer(MediaCodec codec, int kind) {
        this.codec = codec;
    }

    @Override
    public void shutdown() {
    }
}
