// Stands in for Compose's lazy item placement animation: the placement offset and its invalidation.
package h1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class f0_2 {
    public long a;
    public final Function0<Unit> c;

    public f0_2(Function0<Unit> invalidate) {
        c = invalidate;
    }

    public void g(long offset) {
        a = offset;
    }
}
