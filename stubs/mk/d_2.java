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
}
