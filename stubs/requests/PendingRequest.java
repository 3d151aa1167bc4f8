// Stand-in for the image loader's request: begun, completed, cleared or cancelled under its lock.
package requests;

public class PendingRequest implements Request {
    public final Object lock = new Object();
    public RequestState state = RequestState.PENDING;
    public boolean cancelled;

    public boolean isDone() {
        synchronized (lock) {
            return state == RequestState.COMPLETE || state == RequestState.FAILED;
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void clear() {
        synchronized (lock) {
            state = RequestState.CLEARED;
        }
    }

    public void begin() {
        synchronized (lock) {
            state = RequestState.RUNNING;
        }
    }
}
