// Stand-in for CameraX's public camera-state error (type only).
package camera;

public class CameraError {
}
