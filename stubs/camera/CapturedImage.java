// Stand-in for CameraX's captured image, an image proxy (type only).
package camera;

public interface CapturedImage extends ImageProxy {
}
