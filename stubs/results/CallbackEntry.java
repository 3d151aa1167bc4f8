// Stand-in for androidx's registered callback and contract pair.
package results;

import contract.ResultContract;

public final class CallbackEntry {
    public final ResultCallback<?> callback;
    public final ResultContract contract;

    public CallbackEntry(ResultCallback<?> callback, ResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
