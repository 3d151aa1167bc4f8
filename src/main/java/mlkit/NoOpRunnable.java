/*
 * Shared Runnable whose run does nothing; it is CleanupReference's default cleanup action.
 */
package mlkit;

public final class NoOpRunnable implements Runnable {

  public static final NoOpRunnable instance = new NoOpRunnable();

  @Override
  public final void run() {}
}
