// Stands in for Compose's Outline: the bounds of a rectangle outline.
package r2;

import android.graphics.RectF;

public final class r0_2 {
    public final RectF bounds;

    public r0_2(RectF bounds) {
        this.bounds = bounds;
    }
}
