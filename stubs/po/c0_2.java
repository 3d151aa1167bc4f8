// Stand-in for the Kotlin runtime's map builders under this name.
package po;

import java.util.HashMap;
import oo.l_2;

public final class c0_2 {
    private c0_2() {}

    /** hashMapOf(pairs). */
    public static HashMap L(l_2[] pairs) {
        HashMap map = new HashMap(pairs.length * 2);
        for (l_2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
