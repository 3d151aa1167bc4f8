// Stands in for Compose's Paint: an Android paint.
package r2;

import android.graphics.Paint;

public final class h_2 {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Sets the alpha, 0 to 1. */
    public void c(float alpha) {
        paint.setAlpha(Math.round(alpha * 255));
    }
}
