// Stand-in for an outlined string concatenation of the maps plugin.
package io.flutter.plugins.googlemaps;

public class y_2 {
    public static String n(String first, int second, String third, int fourth) {
        return first + second + third + fourth;
    }
}
