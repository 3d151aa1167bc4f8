// Stands in for the replay library's named thread factory.
package h0;

import java.util.concurrent.ThreadFactory;

public final class e_2 implements ThreadFactory {
    private final String name;

    public e_2(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        return thread;
    }
}
