// Stand-in for Paging's remote mediator accessor state: the block state of each load type and the pending loads.
package a9;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class c_2 {
    public final a_2[] a = new a_2[r0_2.values().length];
    public final List<Pending> c = new ArrayList<>();

    public c_2() {
        Arrays.fill(a, a_2.UNBLOCKED);
    }

    public void a(r0_2 loadType, a_2 state) {
        a[loadType.ordinal()] = state;
    }

    /** A pending load: its type and the paging state it was asked with. */
    public static final class Pending {
        public final r0_2 a;
        public final Object b;

        public Pending(r0_2 loadType, Object state) {
            a = loadType;
            b = state;
        }
    }
}
