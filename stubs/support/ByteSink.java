// Stand-in for okio's BufferedSink.
package support;

public interface ByteSink {
    void writeBytes(byte[] source, int offset, int byteCount);
}
