// Stands in for the concurrency library's listenable future under its R8 name.
package hg;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface n_2 extends Future {
  void addListener(Runnable listener, Executor executor);
}
