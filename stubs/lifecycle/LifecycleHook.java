// Stand-in for a scroll-change listener interface that a holder implements.
package lifecycle;

import androidx.core.widget.NestedScrollView;

public interface LifecycleHook {
    void onScrolled(NestedScrollView view);
}
