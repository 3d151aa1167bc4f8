// Stand-in for the Kotlin runtime's Result helpers under this name.
package h0;

public final class g_2 {
    private g_2() {}

    /** throwOnFailure: rethrows the exception that a failed result carries. */
    public static void C0(Object outcome) {
        kotlin.ResultKt.throwOnFailure(outcome);
    }
}
