// Stand-in for Compose's SolidColor brush.
package r2;

public final class d1_2 extends s_2 {
    public final long a;

    public d1_2(long color) {
        a = color;
    }
}
