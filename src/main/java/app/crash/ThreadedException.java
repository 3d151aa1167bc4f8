/*
 * Unchecked exception carrying an error context, the underlying throwable and the thread it came
 * from; throwable and thread pass through Checks.requireNonNull, while context is stored as given
 * and may be null.
 */
package app.crash;

import diagnostics.ErrorContext;

import common.Checks;

public final class ThreadedException extends RuntimeException {
    public final ErrorContext context;
    public final Throwable cause;
    public final Thread thread;

    public ThreadedException(ErrorContext context, Throwable throwable, Thread thread) {
        this.context = context;
        Checks.requireNonNull(throwable, "Throwable is required.");
        this.cause = throwable;
        Checks.requireNonNull(thread, "Thread is required.");
        this.thread = thread;
    }
}
