// Stand-in for CameraX's capture-callback adapter: the platform callback it forwards to.
package capture;

import android.hardware.camera2.CameraCaptureSession;

public class CaptureCallbackRelay {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackRelay(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
