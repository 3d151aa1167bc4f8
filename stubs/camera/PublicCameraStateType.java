// Stand-in for CameraX's public camera-state types.
package camera;

/**
 * Declared in another order than CameraX's CameraState.Type, so ordinal values differ.
 */
public enum PublicCameraStateType {
    CLOSED, OPENING, PENDING_OPEN, OPEN, CLOSING
}
