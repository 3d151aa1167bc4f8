// Stand-in for Compose's snapshot state observer: applied changes run through its executor.
package snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class StateObserver {
    public Object applyHandle;
    public Object applyObserver;
    public int appliedChanges;

    public StateObserver(Function1<Object, Object> onChangedExecutor) {
        // The changed set and the snapshot are ignored. Every apply goes to the executor and only
        // bumps a counter, whereas Compose's observer first matches the changes against the reads
        // it recorded.
        applyObserver = (Function2<Object, Object, Object>) (changed, snapshot) ->
                onChangedExecutor.invoke((Function0<Unit>) () -> {
                    appliedChanges++;
                    return Unit.INSTANCE;
                });
    }
}
