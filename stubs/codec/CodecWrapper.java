// Stand-in for the media player's codec adapter: the codec, its callback thread and enqueuer.
package codec;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

public class CodecWrapper {
    public final MediaCodec codec;
    public final HandlerThread thread;
    public final BufferEnqueuer enqueuer;

    public CodecWrapper(MediaCodec codec, HandlerThread thread, BufferEnqueuer enqueuer) {
        this.codec = codec;
        this.thread = thread;
        this.enqueuer = enqueuer;
    }

    /** Starts the callback thread, then configures and starts the codec. */
    public static void configure(CodecWrapper wrapper, Surface surface, MediaCrypto crypto, Object format, int flags) {
        wrapper.thread.start();
        // The callback drops every buffer index, error and format change, unlike the media
        // player's callback, which keeps them for the adapter to hand out.
        wrapper.codec.setCallback(new MediaCodec.Callback() {
            public void onInputBufferAvailable(MediaCodec codec, int index) {
            }

            public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
            }

            public void onError(MediaCodec codec, MediaCodec.CodecException e) {
            }

            public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
            }
        }, new Handler(wrapper.thread.getLooper()));
        wrapper.codec.configure((MediaFormat) format, surface, crypto, flags);
        wrapper.codec.start();
    }

    public void release() {
        enqueuer.shutdown();
        codec.release();
        thread.quit();
    }
}
