// Stand-in for CameraX's renderer shader settings (type only).
package processing;

public class RenderConfig {
}
