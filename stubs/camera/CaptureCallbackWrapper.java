// Stand-in for CameraX's capture-callback wrapper: the wrapped camera2 callback.
package camera;

import android.hardware.camera2.CameraCaptureSession;

public class CaptureCallbackWrapper {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
