// Stand-in for a camera library's executors: the main-thread one.
package mainthread;

import app.util.TaskExecutor;

public final class MainExecutors {
    private static final TaskExecutor MAIN = new TaskExecutor();

    public static TaskExecutor mainThreadExecutor() {
        return MAIN;
    }
}
