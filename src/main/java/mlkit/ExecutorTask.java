/*
 * Pairs an executor with a runnable in two final fields set only by the constructor.
 */
package mlkit;

import java.util.concurrent.Executor;

public final class ExecutorTask {
    public final Executor executor;

    public final Runnable runnable;

    public ExecutorTask(Executor executor, Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
