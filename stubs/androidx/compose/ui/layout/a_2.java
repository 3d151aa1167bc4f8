// Stand-in for Compose's shrunk layout helpers: Modifier.layout, Size times ScaleFactor.
package androidx.compose.ui.layout;

import functions.Callback3;
import ui.ElementModifier;
import ui.UiModifier;

public final class a_2 {
    public static UiModifier g(UiModifier modifier, Callback3 measure) {
        return modifier.then(new ElementModifier("layout", measure));
    }

    public static long k(long size, long scaleFactor) {
        return lp.f0_2.e(q2.f_2.d(size) * Float.intBitsToFloat((int) (scaleFactor >> 32)), q2.f_2.b(size) * g3.f1_2.a(scaleFactor));
    }
}
