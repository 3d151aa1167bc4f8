// Stand-in for Compose's shrunk graphics helpers: packs a transform origin.
package androidx.compose.ui.graphics;

public final class a_2 {
    public static long i(float pivotX, float pivotY) {
        return ((long) Float.floatToRawIntBits(pivotX) << 32) | (Float.floatToRawIntBits(pivotY) & 0xffffffffL);
    }
}
