// Stand-in for the geolocator's one-shot callback: a position (or null), an error code, or whether
// location services are on.
package bm;

public interface c_2 {
    void onResult(Object value);
}
