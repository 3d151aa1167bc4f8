// Stand-in for Compose's IntOffset packing: x in the high 32 bits, y in the low.
package layout;

public final class Offsets {
    public static long pack(int x, int y) {
        return ((long) x << 32) | (y & 0xffffffffL);
    }
}
