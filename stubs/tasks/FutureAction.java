// Stand-in for a futures library's propagation task: kind 13 cancels the list future when run.
package tasks;

import futures.ListFuture;

public class FutureAction implements Runnable {
    private final ListFuture future;

    public FutureAction(ListFuture future, int kind) {
        this.future = future;
    }

    @Override
    public void run() {
        future.cancel(true);
    }
}
