/*
 * Builds one future over a copy of the surface list when a completer is attached, and races it
 * against a scheduled timeout. attachCompleter creates the ListFuture, schedules a TimeoutTask on
 * scheduler for timeoutMillis, links the completer's own completion future to the list future
 * through a FutureAction, and then listens on the list future with a CompletionCallback that holds
 * the completer and the scheduled timeout. Listeners run on executor, while the list future itself
 * is built with the main executor. Each call to attachCompleter repeats all of this with a new
 * copy and a new timeout.
 */
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.common.MultiRoleHolder;
import concurrent.CompletionFuture;
import concurrent.FutureCompleter;
import concurrent.FutureResolver;
import executors.MainExecutors;
import futures.CompletionCallback;
import futures.ListFuture;
import tasks.FutureAction;
import timeout.TimeoutTask;

/** Combines the surfaces into one list future that fails after {@link #timeoutMillis}. */
public final class SurfaceListWithTimeout implements FutureResolver {
    public final Executor executor;
    public final ScheduledExecutorService scheduler;
    public final long timeoutMillis;
    public final boolean cancelOnTimeout;
    /**
     * Held as given to the constructor, so the caller's list and this field are the same object
     * until a completer is attached.
     */
    public final List surfaces;

    public SurfaceListWithTimeout(final ArrayList surfaces,
                final ScheduledExecutorService scheduler, final Executor executor) {
        this.surfaces = surfaces;
        this.scheduler = scheduler;
        this.executor = executor;
        // The timeout is fixed at 5000 ms here and cancelOnTimeout is always false.
        this.timeoutMillis = 5000L;
        this.cancelOnTimeout = false;
    }

    @Override
    public final Object attachCompleter(final FutureCompleter completer) {
        final Executor executor = this.executor;
        final long timeoutMillis = this.timeoutMillis;
        // Works on a copy, so later changes to surfaces do not affect this combined future.
        final ListFuture listenableFuture = new ListFuture(new ArrayList(this.surfaces), false, MainExecutors.mainExecutor());

        // The timeout starts counting when the completer is attached, not when the surfaces are
        // ready.
        final ScheduledFuture schedule = this.scheduler.schedule(
                new TimeoutTask(executor, listenableFuture, completer, timeoutMillis),
                timeoutMillis, TimeUnit.MILLISECONDS);

        final FutureAction futureAction = new FutureAction(listenableFuture, 13);
        final CompletionFuture completionFuture = completer.completionFuture;
        // Skipped when the completer has no completion future.
        if (completionFuture != null) {
            completionFuture.addListener(futureAction, executor);
        }
        // The scheduled timeout is passed along with the completer to the completion callback.
        final MultiRoleHolder multiRoleHolder = new MultiRoleHolder(this.cancelOnTimeout, completer, schedule);
        listenableFuture.addListener(new CompletionCallback(listenableFuture, multiRoleHolder), executor);
        // The result reaches the caller through the completer; this string is the only value
        // returned.
        return "surfaceList";
    }
}
