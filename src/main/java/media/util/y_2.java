package media.util;

/**
 * Holds a listener in b: for the geolocator's clients, a bm.c_2 told whether location services are on;
 * for the IPC callbacks, a g9.a_2 handed int events, or null for none.
 */
public class y_2 {
    public Object b;

    public y_2(Object b) {
        this.b = b;
    }
}
