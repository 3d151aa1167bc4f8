// Stand-in for a futures library's completer, under the name the renderer set-up uses.
package completion;

import concurrent.FutureCompleter;

public class ResultCompleter extends FutureCompleter {
    public void complete(Object value) {
        set(value);
    }

    public void fail(Throwable failure) {
        setException(failure);
    }
}
