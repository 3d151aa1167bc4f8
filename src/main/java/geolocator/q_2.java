package geolocator;

import android.location.Location;

/** Receives each position of a running location request. */
public interface q_2 {
    void onPositionChanged(Location location);
}
