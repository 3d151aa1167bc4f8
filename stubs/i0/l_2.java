// Stands in for the concurrency library's all-as-list future under its R8 name: it completes with the
// values of its futures, each stored by ipc.callback.CallbackRunnable's mode 2 as that future is done.
package i0;

import async.ResultFuture;

import hg.n_2;

import ipc.callback.CallbackRunnable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class l_2 extends ResultFuture<Object> {
  private final List<n_2> futures;
  public final ArrayList b;
  public final boolean c;
  public final AtomicInteger d;
  public final ResultSetter f = new ResultSetter();

  /** Settles this future: a with the values, b with a failure. */
  public final class ResultSetter {
    public boolean a(Object value) {
      return set(value);
    }

    public boolean b(Throwable failure) {
      return setException(failure);
    }
  }

  public l_2(ArrayList futures, boolean allMustSucceed, Executor executor) {
    this.futures = new ArrayList<>(futures);
    b = new ArrayList(Collections.nCopies(futures.size(), null));
    c = allMustSucceed;
    d = new AtomicInteger(futures.size());
    if (futures.isEmpty()) {
      f.a(new ArrayList());
    }
    for (int i = 0; i < this.futures.size(); i++) {
      this.futures.get(i).addListener(new CallbackRunnable(this, i, this.futures.get(i), 2), executor);
    }
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    // Input futures are cancelled even when super.cancel returned false because this future was
    // already done; Guava's aggregate future cancels them only once it is itself cancelled.
    boolean cancelled = super.cancel(mayInterruptIfRunning);
    for (n_2 future : futures) {
      future.cancel(mayInterruptIfRunning);
    }
    return cancelled;
  }
}
