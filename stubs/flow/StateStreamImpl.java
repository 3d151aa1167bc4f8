// Stands in for the coroutine library's state flow: one value, set by compare-and-set.
package flow;

import java.util.concurrent.atomic.AtomicReference;

public class StateStreamImpl extends AtomicReference<Object> implements StateStream {
  public StateStreamImpl(Object initial) {
    super(initial);
  }

  public Object getValue() {
    return get();
  }
}
