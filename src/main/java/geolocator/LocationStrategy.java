package geolocator;

import android.app.Activity;

import media.util.ListenerHolder;

public interface LocationStrategy {
    /**
     * Returning true marks the result as consumed and stops ActivityResultDispatcher from offering
     * it to later strategies.
     */
    boolean handleActivityResult(int requestCode, int resultCode);

    void requestPermissions(ListenerHolder activity);

    void updateLocation(bm.c_2 lastLocation, bm.c_2 currentLocation);

    void start(Activity activity, q_2 locationReq, rb.a_2 listener);

    void stop();
}
