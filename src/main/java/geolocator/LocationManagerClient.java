/*
 * Drives Android's LocationManager for one strategy. start picks a provider from the requested
 * accuracy, stores the callbacks and registers this object as the listener on the main looper.
 * Updates then flow through onLocationChanged to the position callback until stop removes the
 * listener. Errors reach the error callback as LOCATION_SERVICES_DISABLED or PERMISSION_DENIED,
 * and disabling the provider in use stops updates. Subclasses override provider and
 * handleActivityResult to change the choice and to take part in activity results.
 */
package geolocator;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import media.util.ListenerHolder;

/**
 * The location client on Android's own LocationManager.
 */
public class LocationManagerClient implements LocationStrategy, LocationListener {
    public final Context context;
    public final LocationManager locationManager;
    public final LocationOptions options;
    public PositionChangedCallback positionCallback;
    public rb.a_2 errorCallback;
    public String provider;

    public LocationManagerClient(Context context, LocationOptions options) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Null options fall back to what LocationOptions.parse returns for no arguments, so
        // options is never null.
        this.options = options == null ? LocationOptions.parse(null) : options;
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode) {
        // This client opens no activity, so it claims no result.
        return false;
    }

    /** Tells the bm.c_2 in holder.listener whether location services are on. */
    @Override
    public void isLocationServiceEnabled(ListenerHolder holder) {
        ((bm.c_2) holder.listener).onResult(isEnabled());
    }

    public boolean isEnabled() {
        // Location counts as on when either GPS or network is enabled; no other provider is
        // checked.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** The newest last known position of the enabled providers, or null; PERMISSION_DENIED without permission. */
    @Override
    public void getLastKnownPosition(bm.c_2 positionCallback, bm.c_2 errorCallback) {
        Location newest = null;
        try {
            // getProviders(true) lists only enabled providers. The loop keeps the fix with the
            // latest getTime, so fixes at 1000 and 5000 ms yield the 5000 one, and providers with
            // no fix are skipped.
            for (String enabledProvider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(enabledProvider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            errorCallback.onResult("PERMISSION_DENIED");
            return;
        }
        // newest is null when no enabled provider has a fix, and that null is passed on as the
        // position.
        positionCallback.onResult(newest);
    }

    @Override
    public void start(Activity activity, PositionChangedCallback positionCallback, rb.a_2 errorCallback) {
        // The callbacks are stored first so that every later failure path, and onProviderDisabled,
        // can report through them.
        this.positionCallback = positionCallback;
        this.errorCallback = errorCallback;
        provider = provider();
        if (provider == null) {
            errorCallback.onError("LOCATION_SERVICES_DISABLED");
            return;
        }
        try {
            // timeInterval and distanceFilter set the minimum time and distance between updates,
            // which are delivered on the main thread.
            locationManager.requestLocationUpdates(provider, options.timeInterval, options.distanceFilter, this,
                    Looper.getMainLooper());
        } catch (SecurityException e) {
            errorCallback.onError("PERMISSION_DENIED");
        }
    }

    /** GPS for medium accuracy and better, else the network's; the other one when that is off; null when both are. */
    protected String provider() {
        // compareTo follows enum declaration order, so medium and anything declared after it
        // prefer GPS. For example, with GPS off and network on, network is returned either way.
        boolean fine = options.accuracy.compareTo(LocationAccuracy.medium) >= 0;
        String first = fine ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        String second = fine ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        return locationManager.isProviderEnabled(first) ? first
                : locationManager.isProviderEnabled(second) ? second : null;
    }

    @Override
    public void stop() {
        locationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        positionCallback.onPositionChanged(location);
    }

    @Override
    public void onProviderDisabled(String disabled) {
        // Only the provider chosen at start matters. Before start, provider is null and equals
        // returns false, so nothing happens.
        if (disabled.equals(provider)) {
            stop();
            // Updates are removed before the error is sent, so no further positions follow it.
            errorCallback.onError("LOCATION_SERVICES_DISABLED");
        }
    }
}
