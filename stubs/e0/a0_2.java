// Stand-in for kotlinx.coroutines' builders under this name.
package e0;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import lp.c0_2;

public final class a0_2 {
    private a0_2() {}

    /**
     * launch(scope, context, start, block) with defaults for the arguments that mask marks. The block
     * gets the scope it was launched in; it runs to its end in one call and never suspends.
     */
    public static Job l0(c0_2 scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        // The context goes on as given whatever mask says; launch's own default is an empty
        // context.
        return BuildersKt.launch(scope, context, (mask & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start,
                (receiver, continuation) -> block.invoke(scope, null));
    }
}
