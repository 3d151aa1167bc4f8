// Stand-in for Compose's Color: a packed colour value whose low 6 bits name its colour space.
package r2;

public final class x_2 {
    public final long a;

    public x_2(long value) {
        a = value;
    }

    /**
     * Compose's Color prints its components and colour space name rather than hex.
     */
    public static String i(long value) {
        return "Color(" + Long.toHexString(value) + ")";
    }
}
