package fenreno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import com.omega.graya.Dart;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestListenerTest {
    private static final String SCANNER = "dev.steenbakker.mobile_scanner/scanner/method";
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    @Test
    public void cameraRequestIsAnsweredOnceByTheActivitysPermissionResult() throws Exception {
        Dart dart = new Dart();
        assertEquals(Dart.NONE, dart.call(SCANNER, "request", null));
        ShadowActivity.PermissionsRequest request = shadowOf(dart.activity).getLastRequestedPermission();
        assertEquals(1926, request.requestCode);
        assertEquals(Arrays.asList(CAMERA), Arrays.asList(request.requestedPermissions));
        PermissionState state = dart.plugin(ScannerPermissionPlugin.class).state;
        assertTrue(state.pending);
        assertEquals("MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING", ((List) dart.call(SCANNER, "request", null)).get(1));
        dart.replies.clear();

        dart.activity.onRequestPermissionsResult(1926, CAMERA, new int[] {0});
        assertEquals(Arrays.asList(true), dart.replies);
        assertFalse(state.pending);
        assertNull(state.listener);
        dart.call(SCANNER, "request", null);
        dart.activity.onRequestPermissionsResult(1926, CAMERA, new int[] {-1});
        assertEquals(Arrays.asList(true, false), dart.replies);
    }

    @Test
    public void otherCodesAndRepeatsAreLeftAndAnEmptyResultIsDenied() throws Exception {
        Dart dart = new Dart();
        dart.call(SCANNER, "request", null);
        permissions.PermissionsResultListener listener = dart.plugin(ScannerPermissionPlugin.class).state.listener;
        assertFalse(listener.onRequestPermissionsResult(7, CAMERA, new int[] {0}));
        assertTrue(dart.replies.isEmpty());
        assertTrue(listener.onRequestPermissionsResult(1926, CAMERA, new int[0]));
        assertFalse(listener.onRequestPermissionsResult(1926, CAMERA, new int[] {0}));
        assertEquals(Arrays.asList(false), dart.replies);
    }

    @Test
    public void aGrantedCameraIsAnsweredAtOnce() throws Exception {
        Dart dart = new Dart();
        shadowOf(dart.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(true, dart.call(SCANNER, "request", null));
    }
}
