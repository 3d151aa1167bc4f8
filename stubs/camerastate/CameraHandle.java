// Stand-in for CameraX's camera handle (type only).
package camerastate;

public class CameraHandle {
}
