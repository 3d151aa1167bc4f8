// Stand-in for Compose's shrunk layout helpers: Modifier.layout.
package androidx.compose.ui.layout;

import functions.Callback3;
import ui.ElementModifier;
import ui.UiModifier;

public final class a_2 {
    public static UiModifier g(UiModifier modifier, Callback3 measure) {
        return modifier.then(new ElementModifier("layout", measure));
    }
}
