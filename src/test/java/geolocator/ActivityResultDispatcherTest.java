package geolocator;

import static com.omega.graya.Dart.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import com.omega.graya.Dart;
import java.util.Arrays;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultDispatcherTest {
    private static final String GEOLOCATOR = "flutter.baseflow.com/geolocator_android";

    private static void installPlayServices(Context context) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private static void locationServices(Context context, boolean on) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                LocationManager.FUSED_PROVIDER)) {
            shadowOf(manager).setProviderEnabled(provider, on);
        }
    }

    @Test
    public void theFusedClientOnlyWithPlayServicesAndNotForced() {
        Context context = new Dart().activity;
        assertEquals(k_2.class, ActivityResultDispatcher.createStrategy(context, false, null).getClass());
        installPlayServices(context);
        assertEquals(d_2.class, ActivityResultDispatcher.createStrategy(context, false, null).getClass());
        assertEquals(k_2.class, ActivityResultDispatcher.createStrategy(context, true, null).getClass());
    }

    @Test
    public void theLocationSettingsResultReachesTheClientThatAskedForIt() throws Exception {
        Dart dart = new Dart();
        installPlayServices(dart.activity);
        locationServices(dart.activity, false);
        assertEquals(false, dart.call(GEOLOCATOR, "isLocationServiceEnabled", null));
        assertEquals(Dart.NONE, dart.call(GEOLOCATOR, "getCurrentPosition", map("accuracy", 4)));
        ShadowActivity.IntentForResult settings = shadowOf(dart.activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertFalse(ActivityResultDispatcher.getInstance().onActivityResult(settings.requestCode + 1, 0, null));

        locationServices(dart.activity, true);
        shadowOf(dart.activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        Location location = new Location(LocationManager.FUSED_PROVIDER);
        location.setLatitude(52.5);
        location.setLongitude(13.4);
        shadowOf((LocationManager) dart.activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        ShadowLooper.idleMainLooper();
        assertEquals(52.5, ((Map) dart.replies.get(1)).get("latitude"));
        assertTrue(ActivityResultDispatcher.getInstance().listeners.isEmpty());
    }

    @Test
    public void aCancelledSettingsScreenIsAnError() throws Exception {
        Dart dart = new Dart();
        installPlayServices(dart.activity);
        locationServices(dart.activity, false);
        dart.call(GEOLOCATOR, "getCurrentPosition", null);
        ShadowActivity.IntentForResult settings = shadowOf(dart.activity).getNextStartedActivityForResult();
        shadowOf(dart.activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("error", "LOCATION_SERVICES_DISABLED", null), dart.replies.get(0));
        assertFalse(ActivityResultDispatcher.getInstance().onActivityResult(settings.requestCode, 0, null));
    }
}
