// Stands in for the Kotlin runtime's and Compose animation's helpers merged under this name: null checks
// and equality (Intrinsics), tween, infiniteRepeatable, infinite transition.
package so;

import kotlin.jvm.internal.Intrinsics;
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

    /** checkNotNullExpressionValue. */
    public static void s(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullParameter. */
    public static void t(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** areEqual. */
    public static boolean k(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
