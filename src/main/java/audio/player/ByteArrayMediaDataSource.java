/*
 * Serves an in-memory byte array to Android's media framework through MediaDataSource, reporting
 * the array length as the size and copying requested ranges out of it.
 */
package audio.player;

import android.media.MediaDataSource;

import kotlin.jvm.internal.Intrinsics;

public final class ByteArrayMediaDataSource extends MediaDataSource {
    public final byte[] data;

    public ByteArrayMediaDataSource(byte[] data) {
        this.data = data;
    }

    @Override
    public synchronized void close() {
    }

    @Override
    public synchronized long getSize() {
        return this.data.length;
    }

    @Override
    public synchronized int readAt(long position, byte[] buffer, int offset, int size) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // A position at or past the end returns -1, which MediaDataSource treats as end of data.
        if (position >= this.data.length) {
            return -1;
        }
        int count = size;
        // Trims the read to the bytes that remain. For example, length 100, position 90 and size
        // 20 give count = 10.
        if (position + size > this.data.length) {
            long remaining = size;
            remaining -= position + remaining - this.data.length;
            count = (int) remaining;
        }
        // The cast of position to int cannot overflow here because position is below data.length.
        System.arraycopy(this.data, (int) position, buffer, offset, count);
        return count;
    }
}
