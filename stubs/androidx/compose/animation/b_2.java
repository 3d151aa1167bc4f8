// Stand-in for Compose's shrunk animation defaults: the default spring.
package androidx.compose.animation;

import common.Animations;

public final class b_2 {
    public static final Object c = Animations.spring(0f, 0f, null, 7);
}
