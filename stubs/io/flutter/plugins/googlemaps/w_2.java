// Stands in for the Flutter plugins' error sent back to Dart: code, message and details.
package io.flutter.plugins.googlemaps;

public class w_2 extends RuntimeException {
    public final String code;
    public final Object details;

    public w_2(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
