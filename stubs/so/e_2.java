// Stands in for the Kotlin/Compose animation helpers merged under this name: tween, infiniteRepeatable, infinite transition.
package so;

import w0.e1_2;
import w0.f0_2;

public final class e_2 {
    private e_2() {}

    /** tween(durationMillis, delayMillis, easing); mask marks defaulted arguments. */
    public static f0_2<Object> e0(int durationMillis, int delayMillis, Object easing, int mask) {
        return new f0_2<>(durationMillis, delayMillis, easing, null);
    }

    /** infiniteRepeatable(spec, repeatMode). */
    public static f0_2<Object> M(f0_2<?> spec, e1_2 repeatMode, int mask) {
        return new f0_2<>(spec.durationMillis, spec.delayMillis, spec.easing, repeatMode);
    }
}
