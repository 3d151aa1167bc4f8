// Stand-in for a futures library's callback runner: hands the finished list future's outcome to the callback.
package futures;

import java.util.concurrent.ExecutionException;

public class CompletionCallback implements Runnable {
    private final ListFuture future;
    private final Disposable callback;

    public CompletionCallback(ListFuture future, Disposable callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | InterruptedException | Error e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
