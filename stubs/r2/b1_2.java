// Stands in for Compose's Shape, with its rectangle shape.
package r2;

import android.graphics.RectF;

public interface b1_2 {
    r0_2 createOutline(long size, c4.k_2 layoutDirection, float density);

    b1_2 RECTANGLE = (size, layoutDirection, density) -> new r0_2(new RectF(0f, 0f, q2.f_2.d(size), q2.f_2.b(size)));
}
