// Stand-in for a Firebase transport value of a kind and key.
package a7;

public final class o_2 implements n7.r_2 {
    public final l_2 a;
    public final i_2 b;

    public o_2(l_2 a, i_2 b) {
        this.a = a;
        this.b = b;
    }
}
