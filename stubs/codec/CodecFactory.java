// Stand-in for the media player's codec adapter factory.
package codec;

import java.io.IOException;

public interface CodecFactory {
    CodecWrapper createCodec(CodecConfig config) throws IOException;
}
