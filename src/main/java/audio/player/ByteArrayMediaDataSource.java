package audio.player;

import android.media.MediaDataSource;

public final class ByteArrayMediaDataSource extends MediaDataSource {
    public final byte[] data;

    public ByteArrayMediaDataSource(byte[] data) {
        this.data = data;
    }

    /**
     * Nothing is released here, and the array stays referenced by data.
     */
    @Override
    public synchronized void close() {
    }

    @Override
    public synchronized long getSize() {
        return (long) this.data.length;
    }

    @Override
    public synchronized int readAt(long position, byte[] buffer, int offset, int size) {
        so.e_2.t(buffer, "buffer");
        // A read that starts at or past the end returns -1.
        if (position >= (long) this.data.length) {
            return -1;
        }
        int n = size;
        // Trims the read to the bytes that remain. For example, length 100, position 90 and size
        // 20 give n = 10.
        if (position + (long) size > (long) this.data.length) {
            long l = size;
            l -= position + l - (long) this.data.length;
            n = (int) l;
        }
        System.arraycopy(this.data, (int) position, buffer, offset, n);
        return n;
    }
}
