// Stands in for library helpers merged under this name.
package lp;

import io.flutter.plugins.googlemaps.w_2;

public final class f0_2 {
    private f0_2() {}

    /** The Flutter error for an exception. */
    public static w_2 g0(Exception exception) {
        return new w_2("unknown", exception.getMessage(), null);
    }
}
