/*
 * A mutable box for one listener of any type; the public field may be replaced or cleared after
 * construction.
 */
package media.util;

/**
 * Holds a listener: for the geolocator's clients, a bm.c_2 told whether location services are on;
 * for the IPC callbacks, a g9.a_2 handed int events, or null for none.
 */
public class ListenerHolder {
    public Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
