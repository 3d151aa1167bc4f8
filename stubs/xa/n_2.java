// Stands in for the continuation an image loader's suspending calls are handed.
package xa;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class n_2 implements Continuation<Object> {
    private final Continuation<Object> delegate;

    public n_2(Continuation<Object> delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
