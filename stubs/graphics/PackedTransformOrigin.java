// Stand-in for Compose's TransformOrigin: the pivot fractions' float bits, x high and y low.
package graphics;

public final class PackedTransformOrigin {
    public final long value;

    public PackedTransformOrigin(long value) {
        this.value = value;
    }

    public static float pivotX(long packed) {
        return Float.intBitsToFloat((int) (packed >>> 32));
    }

    public static float pivotY(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
