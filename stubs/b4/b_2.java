// Stand-in for Compose's brush TextForegroundStyle.
package b4;

public final class b_2 implements n_2 {
    public final r2.z0_2 a;
    public final float b;

    public b_2(r2.z0_2 brush, float alpha) {
        a = brush;
        b = alpha;
    }

    public float a() {
        return b;
    }
}
