package app.dispatch;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Compose's draw scope of a layout node, drawing onto an Android canvas: a is the draw scope whose
 * context b gives the canvas and its transform. The node's content is drawn by the content step.
 */
public class i0_2 implements t2.e_2 {
    public final Scope a;
    private final long size;
    private final c4.k_2 layoutDirection;
    private final Runnable content;

    public i0_2() {
        this(null, 0L, c4.k_2.Ltr, null);
    }

    public i0_2(Canvas canvas, long size, c4.k_2 layoutDirection, Runnable content) {
        this.a = new Scope(new Context(new DrawCanvas(canvas)));
        this.size = size;
        this.layoutDirection = layoutDirection;
        this.content = content;
    }

    /** drawContent. */
    public void a() {
        if (content != null) {
            content.run();
        }
    }

    /** The size drawn into. */
    public long e() {
        return size;
    }

    public c4.k_2 getLayoutDirection() {
        return layoutDirection;
    }

    public static final class Scope {
        public final Context b;

        Scope(Context context) {
            this.b = context;
        }
    }

    public static final class Context {
        public final DrawCanvas a;
        private final DrawCanvas canvas;

        Context(DrawCanvas canvas) {
            this.a = canvas;
            this.canvas = canvas;
        }

        public DrawCanvas a() {
            return canvas;
        }
    }

    /** The canvas: s opens a layer with a paint's alpha, q closes it, d translates. */
    public static final class DrawCanvas {
        public final Canvas canvas;

        DrawCanvas(Canvas canvas) {
            this.canvas = canvas;
        }

        public void s(RectF bounds, r2.h_2 paint) {
            canvas.saveLayer(bounds, paint.paint);
        }

        public void q() {
            canvas.restore();
        }

        public void d(float dx, float dy) {
            canvas.translate(dx, dy);
        }
    }
}
