// Stand-in for a window insets controller wrapper below API 30 (holds the view).
package overlay;

import android.view.View;

public final class ViewOverlayCompat {
    public final View view;

    public ViewOverlayCompat(View view) {
        this.view = view;
    }
}
