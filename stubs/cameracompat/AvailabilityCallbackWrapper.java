// Stand-in for CameraX's availability-callback wrapper: hands each event to the listener on its
// executor until disabled.
package cameracompat;

import android.hardware.camera2.CameraManager;
import camerastate.AvailabilityListener;
import executors.CameraExecutor;

/**
 * Camera-access-priority changes are not forwarded here, though CameraX's wrapper passes them on
 * to the listener too.
 */
public class AvailabilityCallbackWrapper extends CameraManager.AvailabilityCallback {
    private final CameraExecutor executor;
    private final AvailabilityListener listener;
    private volatile boolean disabled;

    public AvailabilityCallbackWrapper(CameraExecutor executor, AvailabilityListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void disable() {
        disabled = true;
    }

    @Override
    public void onCameraAvailable(String cameraId) {
        executor.execute(() -> {
            if (!disabled) {
                listener.onCameraAvailable(cameraId);
            }
        });
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        executor.execute(() -> {
            if (!disabled) {
                listener.onCameraUnavailable(cameraId);
            }
        });
    }
}
