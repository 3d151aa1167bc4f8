// Stands in for the fragment library's transition helper: starts a delayed transition on a container.
package androidx.fragment.app;

import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.ViewGroup;

public class n_2 {
    public static final class Impl {
        public void c(ViewGroup container, Object transition) {
            TransitionManager.beginDelayedTransition(container, (Transition) transition);
        }
    }

    public final Impl f = new Impl();
}
