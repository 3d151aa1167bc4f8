// Stands in for Compose's DpSize packing.
package vq;

public final class i_2 {
    public static long b(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
