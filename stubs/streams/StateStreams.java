// Stands in for the coroutine library's state-flow factory.
package streams;

import flow.StateStream;
import flow.StateStreamImpl;

public final class StateStreams {
  public static StateStream of(Object initial) {
    return new StateStreamImpl(initial);
  }
}
