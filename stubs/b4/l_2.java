// Stand-in for Compose's unspecified TextForegroundStyle.
package b4;

public final class l_2 implements n_2 {
    public static final l_2 a = new l_2();
}
