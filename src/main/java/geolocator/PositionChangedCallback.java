/*
 * Has one abstract method, so a Java lambda can implement it.
 */
package geolocator;

import android.location.Location;

/** Receives each position of a running location request. */
public interface PositionChangedCallback {
    void onPositionChanged(Location location);
}
