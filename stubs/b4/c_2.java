// Stand-in for Compose's colour TextForegroundStyle.
package b4;

public final class c_2 implements n_2 {
    public final long a;

    public c_2(long color) {
        a = color;
    }
}
