// Stands in for protobuf's varint size of a long.
package oo;

public final class w_2 {
    public static int a(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
