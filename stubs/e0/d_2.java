// Stands in for library helpers merged under this name: rounding and text-unit packing.
package e0;

public final class d_2 {
    private d_2() {}

    public static long i1(float value) {
        return Math.round(value);
    }

    /** Packs a text unit: the unit type in the upper bits, the value's float bits below. */
    public static long N0(long unitType, float value) {
        return unitType | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    /** roundToInt. */
    public static int h1(float value) {
        // NaN gives 0 here; Kotlin's roundToInt throws IllegalArgumentException.
        return Math.round(value);
    }
}
