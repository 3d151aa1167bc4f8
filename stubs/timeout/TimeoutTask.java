// Stand-in for CameraX's surface-list timeout: on the executor, fails the completer unless the future is done.
package timeout;

import androidx.camera.core.impl.TimedTaskRunnable;
import concurrent.FutureCompleter;
import futures.ListFuture;
import java.util.concurrent.Executor;

public class TimeoutTask implements Runnable {
    private final Executor executor;
    private final ListFuture future;
    private final FutureCompleter completer;
    private final long timeoutMillis;

    public TimeoutTask(Executor executor, ListFuture future, FutureCompleter completer, long timeoutMillis) {
        this.executor = executor;
        this.future = future;
        this.completer = completer;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void run() {
        executor.execute(new TimedTaskRunnable(0, timeoutMillis, future, completer));
    }
}
