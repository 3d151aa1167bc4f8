/*
 * Checks that ThreadedException rejects a null throwable or thread, each with its own message.
 */
package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ThreadedExceptionTest {
    @Test
    public void throwableAndThreadAreRequired() {
        // The first argument may be null; the throwable is checked before the thread.
        assertEquals("Throwable is required.", assertThrows(NullPointerException.class,
                () -> new ThreadedException(null, null, Thread.currentThread())).getMessage());
        assertEquals("Thread is required.", assertThrows(NullPointerException.class,
                () -> new ThreadedException(null, new IllegalStateException(), null)).getMessage());
    }
}
