// Stand-in for Compose's attach listener of a composition strategy; it disposes nothing.
package p;

import android.view.View;

public final class f_2 implements View.OnAttachStateChangeListener {
    public f_2(j3.a_2 view, int kind) {
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
