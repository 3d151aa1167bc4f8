// Stand-in for CameraX's image proxy (type only).
package camera;

public interface ImageProxy {
}
