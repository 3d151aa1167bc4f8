// Stands in for library helpers merged under this name: argument checks, rounding and text-unit packing.
package e0;

import android.text.TextUtils;

public final class d_2 {
    private d_2() {}

    public static <T> T F(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    public static String B(String value) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    public static long i1(float value) {
        return Math.round(value);
    }

    /** Packs a text unit: the unit type in the upper bits, the value's float bits below. */
    public static long N0(long unitType, float value) {
        return unitType | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    /** roundToInt. */
    public static int h1(float value) {
        return Math.round(value);
    }
}
