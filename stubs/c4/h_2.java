// Stands in for Compose's integer offset: x and y packed in a long.
package c4;

public class h_2 {
    public final long a;

    public h_2(long packed) {
        a = packed;
    }

    public static long d(long a, long b) {
        int x = (int) (a >> 32) + (int) (b >> 32);
        int y = (int) a + (int) b;
        return ((long) x << 32) | (y & 0xffffffffL);
    }

    /** y. */
    public static int c(long offset) {
        return (int) offset;
    }
}
