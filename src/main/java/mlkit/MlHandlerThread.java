/*
 * Lazily starts a single background HandlerThread and wraps its looper in a handler. submitTask
 * hands a callable to MainThreadExecutor, which posts it to that handler, and returns the Task of
 * a TaskCompletionSource that the posted runnable is given.
 */
package mlkit;

import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.gms.internal.mlkit_common.zza;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

import tasks.TaskRunnable;

public final class MlHandlerThread {
  public static final Object lock = new Object();

  public static MlHandlerThread instance;
  public final zza handler;

  public static MlHandlerThread getInstance() {
    // The lock ensures that concurrent first calls start only one thread.
    synchronized (lock) {
      if (instance == null) {
        HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
        handlerThread.start();
        // getLooper() waits until the new thread has prepared its looper, so the handler is never
        // built without one.
        instance = new MlHandlerThread(handlerThread.getLooper());
      }
      return instance;
    }
  }

  public MlHandlerThread(Looper looper) {
    this.handler = new zza(looper);
  }

  public static Task submitTask(Callable callable) {
    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
    MainThreadExecutor.INSTANCE.execute(
        new TaskRunnable(callable, taskCompletionSource, 3));
    return taskCompletionSource.getTask();
  }
}
