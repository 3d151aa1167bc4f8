// Stand-in for CameraX's device state callback that runs the wrapped callback on an executor.
package cameracompat;

import android.hardware.camera2.CameraDevice;
import executors.CameraExecutor;

public class ExecutorStateCallback extends CameraDevice.StateCallback {
    private final CameraExecutor executor;
    private final CameraDevice.StateCallback callback;

    public ExecutorStateCallback(CameraExecutor executor, CameraDevice.StateCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onOpened(CameraDevice camera) {
        executor.execute(() -> callback.onOpened(camera));
    }

    @Override
    public void onClosed(CameraDevice camera) {
        executor.execute(() -> callback.onClosed(camera));
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        executor.execute(() -> callback.onDisconnected(camera));
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        executor.execute(() -> callback.onError(camera, error));
    }
}
