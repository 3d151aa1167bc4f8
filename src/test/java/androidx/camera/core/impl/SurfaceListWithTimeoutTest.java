/*
 * Drives SurfaceListWithTimeout through a FutureCompleter: one test lets surfaces finish or fail,
 * the other leaves one pending past the five-second limit.
 */
package androidx.camera.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import async.ResultFuture;
import concurrent.FutureCompleter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeoutException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SurfaceListWithTimeoutTest {
    /**
     * A real single-thread scheduler, made anew for every test instance.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    private FutureCompleter attach(ResultFuture<?>... surfaces) {
        FutureCompleter completer = new FutureCompleter();
        // Runnable::run executes callbacks on the calling thread; attachCompleter must return the
        // tag "surfaceList".
        assertEquals("surfaceList", new SurfaceListWithTimeout(new ArrayList<>(Arrays.asList(surfaces)), scheduler, Runnable::run).attachCompleter(completer));
        return completer;
    }

    @Test
    public void surfaceListCompletesWithEverySurfaceOrEmptyOnFailure() throws Exception {
        ResultFuture<Object> a = new ResultFuture<>(), b = new ResultFuture<>();
        FutureCompleter completer = attach(a, b);
        a.set("a");
        b.setException(new IllegalStateException());
        shadowOf(Looper.getMainLooper()).idle();
        // A failed surface becomes null at its position instead of failing the list: a succeeds
        // and b fails, giving [a, null].
        assertEquals(Arrays.asList("a", null), completer.completionFuture.get());
    }

    @Test
    public void surfaceListTimesOutAfterFiveSeconds() throws Exception {
        ResultFuture<Object> never = new ResultFuture<>();
        FutureCompleter completer = attach(never);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        ExecutionException e = null;
        try {
            // Waits up to six real seconds, beyond the 5000 in the expected message.
            completer.completionFuture.get(6, java.util.concurrent.TimeUnit.SECONDS);
        } catch (ExecutionException failure) {
            e = failure;
        }
        assertTrue(e.getCause() instanceof TimeoutException);
        assertEquals("Cannot complete surfaceList within 5000", e.getCause().getMessage());
        // A short pause lets the cancellation reach never, which need not happen before the
        // completer fails.
        Thread.sleep(200);
        assertTrue(never.isCancelled());
    }
}
