// Stands in for Compose's Constraints: min/max width and height, 16 bits each, 0xFFFF for no bound.
package c4;

public final class a_2 {
    private static final int NO_BOUND = 0xFFFF;
    public final long value;

    public a_2(long value) {
        this.value = value;
    }

    /**
     * No range checks here: a negative size or one above 65535 spills into the neighbouring
     * fields, and 65535 itself reads back as unbounded, where Compose's Constraints throws for
     * negative sizes, a min above its max, or sizes beyond its range.
     */
    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return bits(minWidth) | bits(maxWidth) << 16 | bits(minHeight) << 32 | bits(maxHeight) << 48;
    }

    private static long bits(int size) {
        return size == Integer.MAX_VALUE ? NO_BOUND : size;
    }

    private static int get(long constraints, int shift) {
        int size = (int) (constraints >>> shift) & NO_BOUND;
        return size == NO_BOUND ? Integer.MAX_VALUE : size;
    }

    /** copy; each bit of mask keeps one of minWidth, maxWidth, minHeight, maxHeight. */
    public static long a(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return pack((mask & 1) != 0 ? j(constraints) : minWidth, (mask & 2) != 0 ? h(constraints) : maxWidth,
                (mask & 4) != 0 ? i(constraints) : minHeight, (mask & 8) != 0 ? g(constraints) : maxHeight);
    }

    /** hasBoundedHeight. */
    public static boolean c(long constraints) {
        return g(constraints) != Integer.MAX_VALUE;
    }

    /** hasBoundedWidth. */
    public static boolean d(long constraints) {
        return h(constraints) != Integer.MAX_VALUE;
    }

    /** hasFixedHeight. */
    public static boolean e(long constraints) {
        return i(constraints) == g(constraints);
    }

    /** hasFixedWidth. */
    public static boolean f(long constraints) {
        return j(constraints) == h(constraints);
    }

    /** maxHeight. */
    public static int g(long constraints) {
        return get(constraints, 48);
    }

    /** maxWidth. */
    public static int h(long constraints) {
        return get(constraints, 16);
    }

    /** minHeight. */
    public static int i(long constraints) {
        return get(constraints, 32);
    }

    /** minWidth. */
    public static int j(long constraints) {
        return get(constraints, 0);
    }
}
