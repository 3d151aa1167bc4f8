// Stands in for Compose's content scales: t0 is Fit, w0 is Inside.
package xq;

import g3.k_2;

public final class a_2 {
    private a_2() {}

    private static float fit(long src, long dst) {
        return Math.min(q2.f_2.d(dst) / q2.f_2.d(src), q2.f_2.b(dst) / q2.f_2.b(src));
    }

    public static final k_2 t0 = (src, dst) -> lp.f0_2.e(fit(src, dst), fit(src, dst));

    public static final k_2 w0 = (src, dst) -> {
        float scale = Math.min(1f, fit(src, dst));
        return lp.f0_2.e(scale, scale);
    };
}
