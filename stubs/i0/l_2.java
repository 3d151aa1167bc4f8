// Stands in for the concurrency library's all-as-list future under its R8 name: it completes with the values of its futures.
package i0;

import hg.n_2;

import ipc.callback.CallbackRunnable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public class l_2 implements n_2 {
  private final CompletableFuture<Object> result = new CompletableFuture<>();
  private final List<n_2> futures;
  public final ArrayList b;
  public final boolean c;
  public final AtomicInteger d;
  public final Completer f = new Completer();

  /** The result's completer: a sets the value, b the failure. */
  public final class Completer {
    public boolean a(Object value) {
      return result.complete(value);
    }

    public boolean b(Throwable failure) {
      return result.completeExceptionally(failure);
    }
  }

  public l_2(ArrayList futures, boolean allMustSucceed, Executor executor) {
    this.futures = futures;
    b = new ArrayList(Collections.nCopies(futures.size(), null));
    c = allMustSucceed;
    d = new AtomicInteger(futures.size());
    if (futures.isEmpty()) {
      f.a(new ArrayList());
    }
    for (int i = 0; i < futures.size(); i++) {
      this.futures.get(i).addListener(new CallbackRunnable(this, i, this.futures.get(i), 2), executor);
    }
  }

  @Override
  public void addListener(Runnable listener, Executor executor) {
    result.whenComplete((value, failure) -> executor.execute(listener));
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    for (n_2 future : futures) {
      future.cancel(mayInterruptIfRunning);
    }
    return result.cancel(mayInterruptIfRunning);
  }

  @Override
  public boolean isCancelled() {
    return result.isCancelled();
  }

  @Override
  public boolean isDone() {
    return result.isDone();
  }

  @Override
  public Object get() throws InterruptedException, ExecutionException {
    return result.get();
  }

  @Override
  public Object get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return result.get(timeout, unit);
  }
}
