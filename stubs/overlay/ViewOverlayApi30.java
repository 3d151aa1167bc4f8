// Stand-in for a window insets controller wrapper on API 30 and up (holds what it wraps).
package overlay;

import android.view.View;
import android.view.WindowInsetsController;

public final class ViewOverlayApi30 {
    public final Object target;

    public ViewOverlayApi30(WindowInsetsController controller) {
        this.target = controller;
    }

    public ViewOverlayApi30(View view) {
        this.target = view;
    }
}
