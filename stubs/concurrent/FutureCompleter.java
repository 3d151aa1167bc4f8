// Stand-in for a futures library's completer: completes its future once; as a listener, a result sets it.
package concurrent;

import listeners.Listener;

public class FutureCompleter extends completion.Completer implements Listener {
    public final CompletionFuture completionFuture = new CompletionFuture();

    public boolean set(Object value) {
        return completionFuture.set(value);
    }

    public boolean setException(Throwable failure) {
        return completionFuture.setException(failure);
    }

    @Override
    public void onResult(Object result) {
        set(result);
    }
}
