// Stand-in for Compose's snapshot system: the registered apply observers and a count of state writes.
package runtime;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Snapshots {
    public static final List<Object> applyObservers = new CopyOnWriteArrayList<>();
    /** Counts writes to state (op.a2_2), so that snapshotFlow reads its block again. */
    public static final kotlinx.coroutines.flow.MutableStateFlow<Long> writes = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0L);

    /** Returns the handle that unregisters the observer. */
    public static Runnable registerApplyObserver(Object observer) {
        applyObservers.add(observer);
        return () -> applyObservers.remove(observer);
    }
}
