// Stands in for the Kotlin runtime's and Compose animation's helpers merged under this name: tween,
// infiniteRepeatable, infinite transition (on the system uptime clock).
package so;

import w0.e1_2;
import w0.f0_2;

public final class e_2 {
    private e_2() {}

    /** tween(durationMillis, delayMillis, easing); mask marks defaulted arguments. */
    public static f0_2<Object> e0(int durationMillis, int delayMillis, Object easing, int mask) {
        // The mask is ignored here, so defaulted arguments keep the values passed in rather than
        // tween's defaults of 300 ms, no delay and FastOutSlowInEasing.
        return new f0_2<>(durationMillis, delayMillis, easing, null);
    }

    /** infiniteRepeatable(spec, repeatMode). */
    public static f0_2<Object> M(f0_2<?> spec, e1_2 repeatMode, int mask) {
        return new f0_2<>(spec.durationMillis, spec.delayMillis, spec.easing, repeatMode);
    }

    /** rememberInfiniteTransition: the uptime it started at. */
    public static long[] W(String label, y1.n_2 composer, int changed) {
        y1.r_2 r = (y1.r_2) composer;
        Object start = r.I();
        if (start == y1.m_2.a) {
            start = new long[] {android.os.SystemClock.uptimeMillis()};
            r.d0(start);
        }
        return (long[]) start;
    }

    /** animateFloat of an infinite transition: repeats spec from its start, reversing each other round for Reverse. */
    public static y1.q3_2<Float> g(long[] transition, float from, float to, f0_2<Float> spec, String label, y1.n_2 composer, int changed, int mask) {
        long round = spec.durationMillis + spec.delayMillis;
        long elapsed = android.os.SystemClock.uptimeMillis() - transition[0];
        // The fraction stays linear because spec.easing is never applied, whereas Compose eases
        // each round.
        float fraction = Math.min(1f, Math.max(0f, (elapsed % round - spec.delayMillis) / (float) spec.durationMillis));
        if (spec.repeatMode == e1_2.Reverse && (elapsed / round) % 2 == 1) fraction = 1f - fraction;
        return new y1.q3_2.Value<>(from + (to - from) * fraction);
    }
}
