// Stands in for library helpers merged under this name: argument checks.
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
}
