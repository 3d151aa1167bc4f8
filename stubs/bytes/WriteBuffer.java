// Stand-in for okio's Buffer: bytes written in memory.
package bytes;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import support.ByteSink;

public final class WriteBuffer extends ByteArrayOutputStream implements ByteSink {
    public WriteBuffer writeUtf8(String string) {
        writeBytes(string.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    @Override
    public void writeBytes(byte[] source, int offset, int byteCount) {
        write(source, offset, byteCount);
    }
}
