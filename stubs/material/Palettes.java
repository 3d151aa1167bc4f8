// Stand-in for the material theme's colour palette factory: ten colours and a mask of which are defaults.
package material;

public final class Palettes {
    public final long[] colors;

    private Palettes(long[] colors) {
        this.colors = colors;
    }

    public static Palettes create(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7,
            long c8, long c9, int defaultsMask) {
        return new Palettes(new long[] {c0, c1, c2, c3, c4, c5, c6, c7, c8, c9});
    }
}
