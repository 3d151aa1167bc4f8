// Stand-in for CameraX's camera-availability listener.
package camerastate;

public interface AvailabilityListener {
    void onCameraAvailable(String cameraId);

    void onCameraUnavailable(String cameraId);
}
