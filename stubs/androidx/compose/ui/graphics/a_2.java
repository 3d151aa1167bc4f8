// Stand-in for Compose's shrunk graphics helpers: packs a transform origin; Modifier.graphicsLayer;
// Color.convert; Color.toArgb; Paint().
package androidx.compose.ui.graphics;

public final class a_2 {
    public static long i(float pivotX, float pivotY) {
        return ((long) Float.floatToRawIntBits(pivotX) << 32) | (Float.floatToRawIntBits(pivotY) & 0xffffffffL);
    }

    /** The layer's scale and alpha are kept in the element's value. */
    public static ui.UiModifier t(ui.UiModifier modifier, float scaleX, float scaleY, float alpha, float translationX,
            float translationY, Object renderEffect, boolean clip, int mask) {
        // Translation, render effect and clip are dropped here; Compose's graphicsLayer applies
        // them all.
        return modifier.then(new ui.ElementModifier("graphicsLayer", new float[] {scaleX, scaleY, alpha}));
    }

    /** The colour in the given space: only sRGB exists here, so the value is kept and its space bits set. */
    public static long n(ad.c_2 space, long color) {
        return (color & ~0x3fL) | space.id;
    }

    /** The ARGB int of a packed sRGB colour. */
    public static int G(long color) {
        return (int) (color >>> 32);
    }

    /** Paint(). */
    public static r2.h_2 g() {
        return new r2.h_2();
    }
}
