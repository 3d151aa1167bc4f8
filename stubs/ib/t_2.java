// Stands in for the image loader's SuccessResult.
package ib;

import android.graphics.drawable.Drawable;

public final class t_2 {
    public final Drawable a;
    public final k_2 request;

    public t_2(Drawable drawable, k_2 request) {
        this.a = drawable;
        this.request = request;
    }
}
