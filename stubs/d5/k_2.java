// Stand-in for the first-strong text direction algorithm (type only).
package d5;

public final class k_2 extends j_2 {
    public static final k_2 a = new k_2();
}
