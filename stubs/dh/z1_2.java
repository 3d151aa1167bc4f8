// Stands in for the support library's state and null checks under their R8 name; Compose's IntSize and
// the placeholder library's drawPlaceholder.
package dh;

public final class z1_2 {
  public static void S(String message, boolean condition) {
    if (!condition) {
      throw new IllegalStateException(message);
    }
  }

  public static Object R(Object value, String message) {
    if (value == null) {
      throw new NullPointerException(message);
    }
    return value;
  }

  /** IntSize(width, height). */
  public static long H(int width, int height) {
    return (long) width << 32 | (height & 0xffffffffL);
  }

  /**
   * drawPlaceholder: fills the shape's outline with color, then the highlight over it; the last
   * outline is kept while the size and direction stay the same.
   */
  public static r2.r0_2 I(t2.e_2 scope, r2.b1_2 shape, long color, app.ui.spy.PlaceholderHighlight highlight, float progress,
      r2.r0_2 lastOutline, c4.k_2 lastLayoutDirection, q2.f_2 lastSize) {
    app.dispatch.LayoutNodeDrawScope drawScope = (app.dispatch.LayoutNodeDrawScope) scope;
    long size = drawScope.getSize();
    r2.r0_2 outline = lastOutline != null && lastSize != null && lastSize.packedValue == size
        && lastLayoutDirection == drawScope.getLayoutDirection()
        ? lastOutline : shape.createOutline(size, drawScope.getLayoutDirection(), 1f);
    android.graphics.Canvas canvas = drawScope.canvasDrawScope.drawContext.getCanvas().canvas;
    android.graphics.RectF r = outline.bounds;
    android.graphics.Paint paint = new android.graphics.Paint();
    paint.setColor(androidx.compose.ui.graphics.a_2.G(color));
    // Only the outline's bounding rectangle is filled here, while the placeholder library draws
    // the outline itself, so rounded shapes keep their corners.
    canvas.drawRect(r.left, r.top, r.right, r.bottom, paint);
    if (highlight != null) {
      paint.setColor(highlight.brush(progress, size));
      paint.setAlpha(Math.round(highlight.alpha(progress) * 255));
      canvas.drawRect(r.left, r.top, r.right, r.bottom, paint);
    }
    return outline;
  }
}
