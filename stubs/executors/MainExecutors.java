// Stand-in for CameraX's executors: direct, main-thread, the main handler; and a list helper.
package executors;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public final class MainExecutors {
    public static Executor directExecutor() {
        return Runnable::run;
    }

    public static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    public static Executor mainExecutor() {
        // A failed post is dropped here; CameraX's main executor throws
        // RejectedExecutionException.
        return main()::post;
    }

    public static List<Object> listOf(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
