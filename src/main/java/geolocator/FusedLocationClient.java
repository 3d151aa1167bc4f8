/*
 * Extends the LocationManager client in two ways. provider prefers the platform fused provider
 * when it is available and enabled. When GPS and network are both off and an activity is present,
 * start stores the callbacks and opens settings instead of starting. handleActivityResult must
 * then receive that result. With the matching code, RESULT_OK runs the base start, and any other
 * result reports LOCATION_SERVICES_DISABLED.
 */
package geolocator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The fused location client, on a plain stand-in of Play services' fused location service: positions
 * come from the platform's fused provider, and when location services are off it opens the location
 * settings for a result under its own request code and starts once they come back with RESULT_OK.
 */
public final class FusedLocationClient extends LocationManagerClient {
    /**
     * Shared by all instances: each client takes the next code, the first being 0x6701, so the
     * settings results of several clients can be told apart.
     */
    private static final AtomicInteger lastRequestCode = new AtomicInteger(0x6700);
    public final int requestCode = lastRequestCode.incrementAndGet();
    private Activity activity;

    public FusedLocationClient(Context context, LocationOptions options) {
        super(context, options);
    }

    @Override
    public void start(Activity activity, PositionChangedCallback positionCallback, rb.a_2 errorCallback) {
        this.activity = activity;
        // Without an activity there is no screen to open, so the base start runs directly and
        // reports on its own if no provider is on.
        if (isEnabled() || activity == null) {
            super.start(activity, positionCallback, errorCallback);
            return;
        }
        this.positionCallback = positionCallback;
        this.errorCallback = errorCallback;
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode) {
        if (requestCode != this.requestCode) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            // Nothing checks that the user turned location on; the base start reports
            // LOCATION_SERVICES_DISABLED if no provider is on.
            super.start(activity, positionCallback, errorCallback);
        } else {
            errorCallback.onError("LOCATION_SERVICES_DISABLED");
        }
        return true;
    }

    @Override
    protected String provider() {
        // FUSED_PROVIDER exists only from Android 12 (S), so older versions always fall back to
        // the base GPS or network choice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && locationManager.isProviderEnabled(LocationManager.FUSED_PROVIDER)) {
            return LocationManager.FUSED_PROVIDER;
        }
        return super.provider();
    }
}
