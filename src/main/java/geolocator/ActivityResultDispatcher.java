package geolocator;

import android.content.Context;
import android.content.Intent;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import xl.t_2;

public final class ActivityResultDispatcher implements t_2 {
    public static ActivityResultDispatcher instance;

    public final CopyOnWriteArrayList<LocationStrategy> listeners = new CopyOnWriteArrayList<>();

    /**
     * A forced request always gets LocationManagerClient. Otherwise FusedLocationClient is used only
     * when the availability check returns 0.
     */
    public static LocationStrategy createStrategy(Context context, boolean forceLocationManager, LocationOptions options) {
        if (forceLocationManager) {
           return new LocationManagerClient(context, options);
        } else {
            // The availability check's classes may be missing at runtime.
            boolean available;
            try {
                available = zd.e_2.d.d(context) == 0;
            } catch (NoClassDefFoundError e) {
                available = false;
            }

            // A nonzero result or missing classes both fall back to LocationManagerClient.
            return available ? new FusedLocationClient(context, options) : new LocationManagerClient(context, options);
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ActivityResultDispatcher getInstance() {
        if (instance == null) {
            instance = new ActivityResultDispatcher();
        }

        return instance;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The iterator walks a snapshot, so listeners added or removed during dispatch do not
        // affect this pass. It stops at the first strategy that handles the result and returns
        // false when none does or the list is empty.
        Iterator<LocationStrategy> iterator = this.listeners.iterator();

        LocationStrategy strategy;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            strategy = iterator.next();
        } while (!strategy.handleActivityResult(requestCode, resultCode));

        return true;
    }
}
