// Stand-in for CameraX's camera selector (type only).
package imaging;

public class LensSelector {
}
