// Stands in for CameraX's pending operation (type only).
package pending;

public class PendingOperation {
}
