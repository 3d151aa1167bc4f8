// Stands in for the concurrency library's future helpers under their R8 name.
package qm;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class g_2 {
  /** The value of a done future, waiting through interrupts. */
  public static Object E(Future future) throws ExecutionException {
    // Guava's Futures.getDone throws when the future isn't done; this stub blocks until it is.
    boolean interrupted = false;
    try {
      while (true) {
        try {
          return future.get();
        } catch (InterruptedException e) {
          interrupted = true;
        }
      }
    } finally {
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }
}
