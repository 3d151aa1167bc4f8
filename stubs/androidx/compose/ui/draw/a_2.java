// Stand-in for Compose's shrunk draw helpers: Modifier.drawWithContent.
package androidx.compose.ui.draw;

import functions.Callback1;
import ui.ElementModifier;
import ui.UiModifier;

public final class a_2 {
    public static UiModifier f(UiModifier modifier, Callback1 draw) {
        return modifier.then(new ElementModifier("drawWithContent", draw));
    }
}
