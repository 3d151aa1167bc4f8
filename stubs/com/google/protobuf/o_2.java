// Stand-in for protobuf's array encoder: writes into a slice of a byte array.
package com.google.protobuf;

public class o_2 {
    public final byte[] buffer;
    public final int offset;
    public final int limit;

    public o_2(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.offset = offset;
        this.limit = offset + length;
    }
}
