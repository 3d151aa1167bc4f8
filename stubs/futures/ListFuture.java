// Stand-in for a futures library's list future, the same as i0.l_2: completes with its inputs' values,
// in order, once all are done (a failed input gives null unless all must succeed); future is the
// completer attached to it.
package futures;

import completion.Completer;
import i0.l_2;
import java.util.ArrayList;
import java.util.concurrent.Executor;

public class ListFuture extends l_2 {
    public Completer future;

    public ListFuture() {
        this(new ArrayList(), true, Runnable::run);
    }

    public ListFuture(ArrayList futures, boolean allMustSucceed, Executor executor) {
        super(futures, allMustSucceed, executor);
    }
}
