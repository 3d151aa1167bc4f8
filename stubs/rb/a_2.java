// Stand-in for the geolocator's error callback.
package rb;

public interface a_2 {
    void onError(String errorCode);
}
