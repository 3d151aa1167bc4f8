// Stands in for the coroutine library's cancellable continuation, which it keeps internal.
package coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class CancellableCallContinuation implements Continuation<Object> {
  private final CancellableContinuationImpl<Object> impl;

  public CancellableCallContinuation(Continuation<Object> delegate, int resumeMode) {
    impl = new CancellableContinuationImpl<>(delegate, resumeMode);
  }

  public void initCancellability() {
    impl.initCancellability();
  }

  public void invokeOnCancellation(Function1<? super Throwable, Unit> handler) {
    impl.invokeOnCancellation(handler);
  }

  /** The value if it came already, else COROUTINE_SUSPENDED. */
  public Object getResult() {
    return impl.getResult();
  }

  @Override
  public CoroutineContext getContext() {
    return impl.getContext();
  }

  @Override
  public void resumeWith(Object result) {
    impl.resumeWith(result);
  }
}
