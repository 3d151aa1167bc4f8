package media.util;

/** Holds a listener in b: for the geolocator's clients, a bm.c_2 told whether location services are on. */
public class y_2 {
    public Object b;

    public y_2(Object b) {
        this.b = b;
    }
}
