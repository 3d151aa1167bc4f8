// Stand-in for the media player's codec configuration.
package codec;

import android.media.MediaCrypto;
import android.view.Surface;
import media.CodecFormat;

public class CodecConfig {
    public static class CodecInfo {
        public final String name;

        public CodecInfo(String name) {
            this.name = name;
        }
    }

    public final CodecInfo codecInfo;
    public final CodecFormat format;
    public final Object callback;
    public final Surface surface;
    public final MediaCrypto crypto;

    public CodecConfig(CodecInfo codecInfo, CodecFormat format, Object callback, Surface surface, MediaCrypto crypto) {
        this.codecInfo = codecInfo;
        this.format = format;
        this.callback = callback;
        this.surface = surface;
        this.crypto = crypto;
    }
}
