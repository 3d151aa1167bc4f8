// Stands in for Compose's LayoutModifierNode: measure and the four intrinsic sizes.
package i3;

import g3.p_2;
import g3.q_2;

public interface y_2 extends g3.y_2 {
    int g(q_2 scope, p_2 measurable, int width);

    int b(q_2 scope, p_2 measurable, int height);

    int a(q_2 scope, p_2 measurable, int height);

    int c(q_2 scope, p_2 measurable, int width);
}
