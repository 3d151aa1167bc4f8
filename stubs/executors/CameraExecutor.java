// Stand-in for CameraX's camera executor.
package executors;

import java.util.concurrent.Executor;

public interface CameraExecutor extends Executor {
}
