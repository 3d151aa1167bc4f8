// Stand-in for Compose's snapshot system: the registered apply observers.
package runtime;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Snapshots {
    public static final List<Object> applyObservers = new CopyOnWriteArrayList<>();

    /** Returns the handle that unregisters the observer. */
    public static Runnable registerApplyObserver(Object observer) {
        applyObservers.add(observer);
        return () -> applyObservers.remove(observer);
    }
}
