// Stands in for Compose's layout coordinates: a node placed at an origin in the root.
package g3;

public class v_2 {
    public final long origin;

    public v_2(long origin) {
        this.origin = origin;
    }

    /** The root position of a local offset. */
    public long W(long local) {
        // Adds the origin only; Compose also applies layer transforms.
        float x = Float.intBitsToFloat((int) (origin >> 32)) + Float.intBitsToFloat((int) (local >> 32));
        float y = Float.intBitsToFloat((int) origin) + Float.intBitsToFloat((int) local);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
