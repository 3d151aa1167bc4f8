/*
 * Defines a location provider contract. start delivers positions and errors to callbacks until
 * stop is called, and handleActivityResult reports whether the provider consumed an activity
 * result.
 */
package geolocator;

import android.app.Activity;

import media.util.ListenerHolder;

public interface LocationStrategy {
    boolean handleActivityResult(int requestCode, int resultCode);

    void isLocationServiceEnabled(ListenerHolder holder);

    void getLastKnownPosition(bm.c_2 positionCallback, bm.c_2 errorCallback);

    void start(Activity activity, PositionChangedCallback positionCallback, rb.a_2 errorCallback);

    void stop();
}
