// Stand-in for Compose's shrunk lazy layout helpers: the prefetch modifier.
package androidx.compose.foundation.lazy.layout;

import ui.ElementModifier;
import ui.UiModifier;

public final class c_2 {
    public static UiModifier a(UiModifier modifier, Object prefetchState) {
        return prefetchState == null ? modifier : modifier.then(new ElementModifier("prefetch", prefetchState));
    }
}
