package geolocator;

import android.app.Activity;

import media.util.y_2;

public interface LocationStrategy {
    /**
     * Returning true marks the result as consumed and stops ActivityResultDispatcher from offering
     * it to later strategies.
     */
    boolean handleActivityResult(int requestCode, int resultCode);

    void isLocationServiceEnabled(y_2 listener);

    void getLastKnownPosition(bm.c_2 positionCallback, bm.c_2 errorCallback);

    void start(Activity activity, PositionChangedCallback positionCallback, rb.a_2 errorCallback);

    void stop();
}
