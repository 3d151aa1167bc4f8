// Stand-in for okio's ByteString: an immutable byte sequence.
package bytes;

public final class ImmutableBytes {
    public final byte[] data;
    public String utf8;

    public ImmutableBytes(byte[] data) {
        this.data = data;
    }
}
