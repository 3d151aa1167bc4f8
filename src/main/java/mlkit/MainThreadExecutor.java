/*
 * Executor that posts every runnable to the handler of the shared MlHandlerThread, starting that
 * thread on first use.
 */
package mlkit;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor {
  INSTANCE;

  @Override
  public final void execute(Runnable runnable) {
    MlHandlerThread.getInstance().handler.post(runnable);
  }
}
