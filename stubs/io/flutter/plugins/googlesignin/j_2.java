// Stands in for the sign-in plugin's error sent back to Dart.
package io.flutter.plugins.googlesignin;

public final class j_2 extends io.flutter.plugins.googlemaps.w_2 {
    public j_2(String code, String message) {
        super(code, message, null);
    }
}
