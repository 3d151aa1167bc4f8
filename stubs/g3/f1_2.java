// Stands in for Compose's ScaleFactor: x and y scales as float bits packed in one long.
package g3;

public final class f1_2 {
    private f1_2() {}

    /** The unspecified scale factor. */
    public static final long a = 9205357640488583168L;

    /** scaleY. */
    public static float a(long scaleFactor) {
        return Float.intBitsToFloat((int) scaleFactor);
    }
}
