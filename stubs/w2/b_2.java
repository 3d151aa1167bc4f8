// Stands in for Compose's Painter, with the painter of an Android drawable.
package w2;

import android.graphics.drawable.Drawable;

public abstract class b_2 {
    /** The intrinsic size; the unspecified size when there is none. */
    public abstract long h();

    /** Draws into scope at size, with alpha and colour filter. */
    public abstract void g(t2.e_2 scope, long size, float alpha, r2.y_2 colorFilter);

    public static final class OfDrawable extends b_2 {
        public final Drawable drawable;

        public OfDrawable(Drawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public long h() {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // Each negative side becomes NaN on its own, while the library's drawable painter
            // gives the whole size as unspecified when either side is unknown.
            return lp.f0_2.e(width < 0 ? Float.NaN : width, height < 0 ? Float.NaN : height);
        }

        @Override
        public void g(t2.e_2 scope, long size, float alpha, r2.y_2 colorFilter) {
            drawable.setBounds(0, 0, Math.round(q2.f_2.d(size)), Math.round(q2.f_2.b(size)));
            drawable.setAlpha(Math.round(alpha * 255));
            drawable.setColorFilter(colorFilter == null ? null : colorFilter.filter);
            drawable.draw(((app.dispatch.LayoutNodeDrawScope) scope).canvasDrawScope.drawContext.getCanvas().canvas);
        }
    }
}
