// Stands in for the image loader's Target.
package kb;

import android.graphics.drawable.Drawable;

public interface c_2 {
    void onStart(Drawable placeholder);

    void onError(Drawable error);

    void onSuccess(Drawable result);
}
