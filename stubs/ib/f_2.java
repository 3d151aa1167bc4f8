// Stands in for the image loader's ErrorResult.
package ib;

import android.graphics.drawable.Drawable;

public final class f_2 {
    public final Drawable a;
    public final k_2 request;
    public final Throwable throwable;

    public f_2(Drawable drawable, k_2 request, Throwable throwable) {
        this.a = drawable;
        this.request = request;
        this.throwable = throwable;
    }
}
