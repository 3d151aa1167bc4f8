// Stands in for Compose's Size under the name its brush code uses.
package geometry;

public class PackedSize extends q2.f_2 {
    public PackedSize(long packedValue) {
        super(packedValue);
    }

    public static boolean isEmpty(long size) {
        return e(size);
    }
}
