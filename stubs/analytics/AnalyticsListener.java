// Stand-in for a merged library class: kind 18 is the crop library's options, whose payload is their
// Bundle; as the ML library's task queue it holds the owner thread and the tasks waiting their turn.
package analytics;

import android.os.Bundle;
import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;
import mlkit.ExecutorTask;

public class AnalyticsListener {
    public final int kind;
    public final Object payload;
    public final AtomicReference<Thread> ownerThread = new AtomicReference<>();
    public final ArrayDeque<ExecutorTask> pendingTasks = new ArrayDeque<>();

    public AnalyticsListener(int kind) {
        this.kind = kind;
        this.payload = kind == 18 ? new Bundle() : null;
    }

    /** Runs the next waiting task on its executor, once the owner has let go. */
    public void onClose() {
        ExecutorTask next;
        synchronized (pendingTasks) {
            next = pendingTasks.poll();
        }
        if (next != null) {
            next.executor.execute(next.runnable);
        }
    }
}
