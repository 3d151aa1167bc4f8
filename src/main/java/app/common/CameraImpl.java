// Stand-in for a camera implementation (no camera device here): its state, attached session configs and log.
package app.common;

import android.util.Log;

import androidx.camera.core.impl.SessionConfig;
import async.ResultFuture;

import camerabase.ErrorInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CameraImpl {
    public final Coordinator cameraCoordinator = new Coordinator();
    public final AttachState attachState = new AttachState();
    public final Info cameraInfo;
    /**
     * Volatile, so a state written on one thread is seen by reads on other threads; a new camera
     * starts as OPENED.
     */
    public volatile CameraState state = CameraState.OPENED;
    /**
     * Changed only by updateState; setState leaves any earlier error in place.
     */
    public ErrorInfo error;
    /** Sessions waiting for their release. */
    public final Set<CaptureSessionHandle> releasedSessions = new LinkedHashSet<>();

    public CameraImpl(String cameraId) {
        cameraInfo = new Info(cameraId);
    }

    public void setState(CameraState state) {
        this.state = state;
    }

    public void updateState(CameraState state, ErrorInfo error, boolean notify) {
        this.state = state;
        this.error = error;
    }

    /** Releases the session; with no camera device here the release is done at once. */
    public ResultFuture releaseSession(CaptureSessionHandle session) {
        session.release();
        // The returned future is already complete with null, so anything chained on it runs right
        // away.
        ResultFuture released = new ResultFuture();
        released.set(null);
        return released;
    }

    public void debugLog(String message, Throwable throwable) {
        // Each line is tagged with the camera id, so id "0" turns "opened" into "{Camera@0}
        // opened".
        Log.d("Camera2CameraImpl", "{Camera@" + cameraInfo.cameraId + "} " + message, throwable);
    }

    public static final class Coordinator {
        public int operatingMode;
    }

    public static final class AttachState {
        public final List<SessionConfig> attachedSessionConfigs = new ArrayList<>();

        /**
         * Hands back the live list, so callers see the same configs and can change them.
         */
        public Collection<SessionConfig> getAttachedSessionConfigs() {
            return attachedSessionConfigs;
        }
    }

    public static final class Info {
        public final String cameraId;

        Info(String cameraId) {
            this.cameraId = cameraId;
        }
    }
}
