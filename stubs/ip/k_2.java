// Stand-in for the Kotlin runtime's sequence builders.
package ip;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class k_2 {
    public static Sequence<Object> t0(Function1<Object, Object> next, Object seed) {
        return SequencesKt.generateSequence(seed, next);
    }
}
