/*
 * Exercises ActivityResultDispatcher through the Dart harness, which calls the geolocator method
 * channel on a Robolectric activity and records the replies. One test checks how createStrategy
 * picks a location client from the boolean flag and from whether the Play services package is
 * installed. The other requests a position with every provider off and follows the settings
 * activity result back to the waiting call, which must reply with the services-disabled error.
 */
package geolocator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.location.LocationManager;
import com.omega.graya.Dart;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultDispatcherTest {
    private final Dart dart = new Dart();

    /**
     * Until this package is registered, the activity's package manager has no Play services
     * package, so the first createStrategy call still sees none.
     */
    private void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(dart.activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void theFusedClientOnlyWithPlayServicesAndNotForced() {
        assertEquals(LocationManagerClient.class, ActivityResultDispatcher.createStrategy(dart.activity, false, null).getClass());
        installPlayServices();
        assertEquals(FusedLocationClient.class, ActivityResultDispatcher.createStrategy(dart.activity, false, null).getClass());
        // Passing true gives the LocationManager client even with Play services installed.
        assertEquals(LocationManagerClient.class, ActivityResultDispatcher.createStrategy(dart.activity, true, null).getClass());
    }

    @Test
    public void theLocationSettingsResultReachesTheClientThatAskedForIt() throws Exception {
        installPlayServices();
        for (String provider : Arrays.asList("gps", "network", "fused")) {
            shadowOf(dart.activity.getSystemService(LocationManager.class)).setProviderEnabled(provider, false);
        }
        dart.call("flutter.baseflow.com/geolocator_android", "getCurrentPosition", null);
        ShadowActivity.IntentForResult settings = shadowOf(dart.activity).getNextStartedActivityForResult();
        // A request code one past the settings request must be declined, so only the matching code
        // is passed on to the client.
        assertFalse(ActivityResultDispatcher.getInstance().onActivityResult(settings.requestCode + 1, 0, null));
        shadowOf(dart.activity).receiveResult(settings.intent, 0, null);
        assertEquals(Arrays.asList("error", "LOCATION_SERVICES_DISABLED", null), dart.replies.get(0));
    }
}
