// Stands in for the ML library's task runner: it settles the completion source with the callable's outcome.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class TaskRunnable implements Runnable {
  private final Callable callable;
  private final TaskCompletionSource taskSource;
  public final int kind;

  public TaskRunnable(Callable callable, TaskCompletionSource taskSource, int kind) {
    this.callable = callable;
    this.taskSource = taskSource;
    this.kind = kind;
  }

  @Override
  public void run() {
    try {
      taskSource.setResult(callable.call());
    } catch (Exception e) {
      taskSource.setException(e);
    }
  }
}
