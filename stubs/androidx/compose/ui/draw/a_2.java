// Stand-in for Compose's shrunk draw helpers: Modifier.drawWithContent.
package androidx.compose.ui.draw;

import functions.Callback1;
import ui.ElementModifier;
import ui.UiModifier;

public final class a_2 {
    public static UiModifier f(UiModifier modifier, Callback1 draw) {
        return modifier.then(new ElementModifier("drawWithContent", draw));
    }

    public static flow.swap.n_2 f(flow.swap.n_2 modifier, kotlin.jvm.functions.Function1<? super t2.e_2, kotlin.Unit> draw) {
        return new DrawWithContent(modifier, draw);
    }

    /** A modifier element that draws with draw, which draws the content itself. */
    public static final class DrawWithContent implements flow.swap.n_2 {
        public final flow.swap.n_2 modifier;
        public final kotlin.jvm.functions.Function1<? super t2.e_2, kotlin.Unit> draw;

        DrawWithContent(flow.swap.n_2 modifier, kotlin.jvm.functions.Function1<? super t2.e_2, kotlin.Unit> draw) {
            this.modifier = modifier;
            this.draw = draw;
        }
    }
}
