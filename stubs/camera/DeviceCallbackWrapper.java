// Stand-in for CameraX's device-callback wrapper: the wrapped camera2 callback.
package camera;

import android.hardware.camera2.CameraDevice;

public class DeviceCallbackWrapper {
    public final CameraDevice.StateCallback callback;

    public DeviceCallbackWrapper(CameraDevice.StateCallback callback) {
        this.callback = callback;
    }
}
