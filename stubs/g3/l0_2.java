// Stands in for Compose's measurable of an empty child: it takes the smallest size its constraints allow.
package g3;

public class l0_2 implements p_2 {
    public Placeable D(long constraints) {
        return new Placeable(c4.a_2.j(constraints), c4.a_2.i(constraints));
    }

    @Override public int b(int width) { return 0; }

    @Override public int Y(int width) { return 0; }

    @Override public int z(int height) { return 0; }

    @Override public int B(int height) { return 0; }

    /** A measured child: width a, height b, and where it was placed. */
    public static final class Placeable {
        public final int a;
        public final int b;
        public long position = -1;

        public Placeable(int width, int height) {
            this.a = width;
            this.b = height;
        }

        public void place(int x, int y) {
            position = dh.z1_2.H(x, y);
        }
    }
}
