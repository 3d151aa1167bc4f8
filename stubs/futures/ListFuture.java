// Stand-in for a futures library's list future: completes with its inputs' values, in order, once
// all are done (a failed input gives null unless all must succeed); future is the completer attached to it.
package futures;

import async.ObservableFuture;
import async.ResultFuture;
import completion.Completer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public class ListFuture extends ResultFuture<List<Object>> {
    public Completer future;
    private final List<ObservableFuture<?>> inputs;
    private final boolean allMustSucceed;
    private int remaining;

    public ListFuture() {
        this(new ArrayList(), true, Runnable::run);
    }

    public ListFuture(ArrayList futures, boolean allMustSucceed, Executor executor) {
        inputs = new ArrayList<>(futures);
        this.allMustSucceed = allMustSucceed;
        remaining = inputs.size();
        if (remaining == 0) {
            set(new ArrayList<>());
        }
        for (ObservableFuture<?> input : inputs) {
            input.addListener(this::inputDone, executor);
        }
    }

    private void inputDone() {
        synchronized (this) {
            if (--remaining > 0) {
                return;
            }
        }
        Object[] values = new Object[inputs.size()];
        for (int i = 0; i < values.length; i++) {
            try {
                values[i] = inputs.get(i).get();
            } catch (Exception e) {
                if (allMustSucceed) {
                    setException(e.getCause() != null ? e.getCause() : e);
                    return;
                }
            }
        }
        set(new ArrayList<>(Arrays.asList(values)));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        for (ObservableFuture<?> input : inputs) {
            input.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }
}
