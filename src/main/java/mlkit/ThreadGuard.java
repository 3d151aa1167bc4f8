/*
 * Claims a listener's owner slot for the current thread while the guard is open. getAndSet claims
 * it atomically, so of two threads only one sees it empty, and construction fails if another owner
 * was set. close clears the slot before calling onClose.
 */
package mlkit;

import analytics.AnalyticsListener;

import core.StateChecks;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicReference;

public final class ThreadGuard implements Closeable {
    public final AnalyticsListener guard;

    public ThreadGuard(AnalyticsListener guard) {
        this.guard = guard;
        AtomicReference ownerThread = guard.ownerThread;
        boolean wasFree = true;
        if (ownerThread.getAndSet(Thread.currentThread()) != null) {
            wasFree = false;
        }
        StateChecks.checkState(wasFree);
    }

    @Override
    public final void close() {
        guard.ownerThread.set(null);
        guard.onClose();
    }
}
