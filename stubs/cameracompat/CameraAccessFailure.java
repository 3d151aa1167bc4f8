// Stand-in for CameraX's camera-access exception compat.
package cameracompat;

import android.hardware.camera2.CameraAccessException;

/**
 * Keeps no reason code, unlike CameraX's compat exception, whose getReason() carries the platform
 * exception's reason.
 */
public class CameraAccessFailure extends Exception {
    public CameraAccessFailure(CameraAccessException cause) {
        super(cause.getMessage(), cause);
    }

    public static CameraAccessFailure fromAccessException(CameraAccessException cause) {
        return new CameraAccessFailure(cause);
    }
}
