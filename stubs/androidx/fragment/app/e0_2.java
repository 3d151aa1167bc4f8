// Stand-in for the Kotlin runtime's NoWhenBranchMatchedException.
package androidx.fragment.app;

public class e0_2 extends RuntimeException {
    public e0_2(int kind) {
    }
}
