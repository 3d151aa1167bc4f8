// Stand-in for an outlined string concatenation of the maps plugin; and for CameraX's target config
// getters, outlined under the same name.
package io.flutter.plugins.googlemaps;

import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.q1_2;

public class y_2 {
    public static final c_2 TARGET_NAME = new c_2("camerax.core.target.name", String.class);

    /** A getter whose value nothing uses, so nothing is left of it. */
    public static void d(q1_2 config) {
    }

    public static String b(q1_2 config) {
        return (String) config.retrieveOption(TARGET_NAME);
    }

    public static String c(q1_2 config, String valueIfMissing) {
        return (String) config.retrieveOption(TARGET_NAME, valueIfMissing);
    }

    public static String n(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }
}
