// Stands in for Compose's mutator mutex: runs one mutation at a time.
package c1;

import kotlin.jvm.functions.Function2;

public class d2_2 {
    public t1 priority;

    /**
     * Callers block on the lock here, where Compose's mutex suspends and cancels any running
     * mutation of lower or equal priority.
     */
    public synchronized Object b(t1 priority, Function2<Object, Object, Object> block, so.d_2 continuation) {
        this.priority = priority;
        return block.invoke(this, continuation);
    }
}
