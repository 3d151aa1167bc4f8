// Stands in for Compose's packed size accessor: the height.
package c4;

public final class g_2 {
    public static float a(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
