// Stands in for the HTTP client library's suspending await helpers.
package calls;

import coroutines.CancellableCallContinuation;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import net.renladex.adapter.ResumingCallback;
import net.renladex.adapter.ServiceCall;
import net.renladex.adapter.ThrowableCallback;

public final class CallAwait {
  /** Suspends until the call answers with a body, which must not be null; cancelling cancels the call. */
  public static Object awaitBody(ServiceCall call, Continuation continuation) {
    CancellableCallContinuation cancellable =
        new CancellableCallContinuation(IntrinsicsKt.intercepted(continuation), 1);
    cancellable.initCancellability();
    cancellable.invokeOnCancellation(new ThrowableCallback(call, 0));
    call.enqueue(new ResumingCallback(cancellable, 0));
    return cancellable.getResult();
  }

  /** Hands e to the coroutine through its dispatcher instead of throwing it. */
  public static Object failSuspended(Throwable e, Continuation continuation) {
    // Resumes right away from the calling thread, where the library first dispatches this resume
    // onto Dispatchers.Default.
    IntrinsicsKt.intercepted(continuation).resumeWith(ResultKt.createFailure(e));
    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
  }
}
