// Stands in for Compose's Size: width and height as float bits packed in one long.
package q2;

public class f_2 {
    public final long packedValue;

    public f_2(long packedValue) {
        this.packedValue = packedValue;
    }

    /** The height. */
    public static float b(long size) {
        return Float.intBitsToFloat((int) size);
    }

    /** The width. */
    public static float d(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    /** True when the size has no area. */
    public static boolean e(long size) {
        return d(size) <= 0f || b(size) <= 0f;
    }
}
