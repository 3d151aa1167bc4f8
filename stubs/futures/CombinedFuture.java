// Stand-in for a futures library's list future, under another name.
package futures;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class CombinedFuture extends ListFuture {
    public CombinedFuture(ArrayList futures, boolean allMustSucceed, Executor executor) {
        super(futures, allMustSucceed, executor);
    }
}
