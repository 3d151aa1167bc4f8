// Stand-in for the pooling container helpers: each view's listener list.
package mk;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public final class d_2 {
    private static final Map<View, Listeners> LISTENERS = new WeakHashMap<>();

    public static synchronized Listeners S(View view) {
        return LISTENERS.computeIfAbsent(view, key -> new Listeners());
    }

    public static final class Listeners {
        public final ArrayList<Object> a = new ArrayList<>();
    }

    /** Constraints(maxWidth, maxHeight); bit 1 of mask leaves the width unbounded, bit 3 the height. */
    public static long f(int maxWidth, int maxHeight, int mask) {
        return c4.a_2.pack(0, (mask & 2) != 0 ? Integer.MAX_VALUE : maxWidth, 0, (mask & 8) != 0 ? Integer.MAX_VALUE : maxHeight);
    }

    /** constrainWidth. */
    public static int z(int width, long constraints) {
        return Math.max(c4.a_2.j(constraints), Math.min(width, c4.a_2.h(constraints)));
    }

    /** constrainHeight. */
    public static int y(int height, long constraints) {
        return Math.max(c4.a_2.i(constraints), Math.min(height, c4.a_2.g(constraints)));
    }
}
