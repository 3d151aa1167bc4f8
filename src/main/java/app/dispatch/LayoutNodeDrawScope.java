/*
 * Wraps an Android Canvas in a chain of draw scope, drawContext and DrawCanvas, and reports the
 * size and layout direction the constructor got. Drawing code reaches the canvas through
 * canvasDrawScope.drawContext. It calls drawContent to paint the node's own content between its
 * own drawing steps.
 */
package app.dispatch;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Compose's draw scope of a layout node, drawing onto an Android canvas: canvasDrawScope is the
 * draw scope whose drawContext gives the canvas and its transform. The node's content is drawn by
 * the content step.
 */
public class LayoutNodeDrawScope implements t2.e_2 {
    public final Scope canvasDrawScope;
    private final long size;
    private final c4.k_2 layoutDirection;
    private final Runnable content;

    public LayoutNodeDrawScope() {
        // No canvas, size 0, left-to-right and no content, so drawContent does nothing.
        this(null, 0L, c4.k_2.Ltr, null);
    }

    public LayoutNodeDrawScope(Canvas canvas, long size, c4.k_2 layoutDirection, Runnable content) {
        this.canvasDrawScope = new Scope(new Context(new DrawCanvas(canvas)));
        this.size = size;
        this.layoutDirection = layoutDirection;
        this.content = content;
    }

    public void drawContent() {
        // A scope with no content draws nothing here instead of failing.
        if (content != null) {
            content.run();
        }
    }

    /** The size drawn into. */
    public long getSize() {
        return size;
    }

    public c4.k_2 getLayoutDirection() {
        return layoutDirection;
    }

    public static final class Scope {
        public final Context drawContext;

        Scope(Context context) {
            this.drawContext = context;
        }
    }

    public static final class Context {
        public final DrawCanvas transform;
        private final DrawCanvas canvas;

        Context(DrawCanvas canvas) {
            // The same DrawCanvas sits behind both transform and getCanvas, so a translate made
            // through one moves what is drawn through the other.
            this.transform = canvas;
            this.canvas = canvas;
        }

        public DrawCanvas getCanvas() {
            return canvas;
        }
    }

    /** The canvas: saveLayer opens a layer with a paint's alpha, restore closes it, translate moves the origin. */
    public static final class DrawCanvas {
        public final Canvas canvas;

        DrawCanvas(Canvas canvas) {
            this.canvas = canvas;
        }

        public void saveLayer(RectF bounds, r2.h_2 paint) {
            // Each saveLayer must be balanced by one restore, or later drawing stays inside the
            // layer.
            canvas.saveLayer(bounds, paint.paint);
        }

        public void restore() {
            canvas.restore();
        }

        public void translate(float dx, float dy) {
            canvas.translate(dx, dy);
        }
    }
}
