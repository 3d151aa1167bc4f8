// Stands in for the Android system UI controller: the window and its insets controller's status-bar appearance.
package ad;

import android.view.Window;
import androidx.core.view.WindowInsetsControllerCompat;

public class a_2 implements b_2 {
    public static final class Appearance {
        final WindowInsetsControllerCompat controller;

        Appearance(WindowInsetsControllerCompat controller) {
            this.controller = controller;
        }

        /** Whether the status bar's icons are dark. */
        public boolean j() {
            return controller.isAppearanceLightStatusBars();
        }
    }

    public static final class Controller {
        public final Appearance a;

        Controller(Appearance appearance) {
            a = appearance;
        }

        public void a(boolean light) {
            a.controller.setAppearanceLightStatusBars(light);
        }
    }

    public final Window a;
    public final Controller b;

    public a_2(Window window) {
        a = window;
        b = window == null ? null : new Controller(new Appearance(new WindowInsetsControllerCompat(window, window.getDecorView())));
    }
}
