/*
 * Checks the camera permission flow of the scanner channel. The first request starts a platform
 * permission request and waits for its result without replying. A second request while that one is
 * pending is answered at once with an error. Only a result for the matching request code answers
 * the first request, and it is answered once, after which the shared state is cleared.
 */
package fenreno;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.omega.graya.Dart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestListenerTest {
    @Test
    public void cameraRequestIsAnsweredOnceByItsOwnPermissionResult() throws Exception {
        Dart dart = new Dart();
        String scanner = "dev.steenbakker.mobile_scanner/scanner/method";
        String[] camera = {android.Manifest.permission.CAMERA};
        // The first request gets no reply within the 2 s wait, because its answer waits for the
        // permission result.
        assertEquals(Dart.NONE, dart.call(scanner, "request", null));
        ShadowActivity.PermissionsRequest request = shadowOf(dart.activity).getLastRequestedPermission();
        // The test expects the platform request to use code 1926 and ask for CAMERA alone.
        assertEquals(1926, request.requestCode);
        assertArrayEquals(camera, request.requestedPermissions);
        PermissionState state = dart.plugin(ScannerPermissionPlugin.class).state;
        assertTrue(state.pending);
        // Element 1 of the error list is its code, so the pending request is reported with that
        // code.
        assertEquals("MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING", ((java.util.List) dart.call(scanner, "request", null)).get(1));
        permissions.PermissionsResultListener listener = state.listener;
        // A result under another request code, here 7, is ignored, and the listener returns false.
        assertFalse(listener.onRequestPermissionsResult(7, camera, new int[] {0}));
        // A denied result (-1) delivered through the activity answers the waiting first request
        // with false.
        dart.activity.onRequestPermissionsResult(1926, camera, new int[] {-1});
        // A repeat result with the same code is not handled again and adds no reply.
        assertFalse(listener.onRequestPermissionsResult(1926, camera, new int[] {0}));
        // Replies are kept in arrival order: index 0 is the error sent to the second request, and
        // index 1 is the false sent to the first.
        assertEquals(false, dart.replies.get(1));
        assertEquals(2, dart.replies.size());
        assertFalse(state.pending);
        assertNull(state.listener);
    }
}
