// Stands in for library helpers merged under this name (Flutter error, Compose typeface style, size packing, the frame clock of a coroutine context).
package lp;

import android.graphics.Typeface;

import app.fonts.FontWeight;
import io.flutter.plugins.googlemaps.w_2;
import kotlin.coroutines.CoroutineContext;

public final class f0_2 {
    private f0_2() {}

    /** The Flutter error for an exception. */
    public static w_2 g0(Exception exception) {
        return new w_2("unknown", exception.getMessage(), null);
    }

    /** The Typeface style: bold from weight 600, italic for style 1. */
    public static int E(FontWeight weight, int style) {
        boolean bold = weight.getWeight() >= 600;
        boolean italic = style == 1;
        return bold && italic ? Typeface.BOLD_ITALIC : bold ? Typeface.BOLD : italic ? Typeface.ITALIC : Typeface.NORMAL;
    }

    public static long e(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }

    public static FrameClock M(CoroutineContext context) {
        return new FrameClock((androidx.compose.runtime.MonotonicFrameClock) context.get(androidx.compose.runtime.MonotonicFrameClock.Key));
    }

    /** The rectangle of a size at the origin. */
    public static android.graphics.RectF r0(long size) {
        return new android.graphics.RectF(0f, 0f, q2.f_2.d(size), q2.f_2.b(size));
    }

    /** mutableFloatStateOf. */
    public static y1.k1_2 d0(float value) {
        return new y1.k1_2(value);
    }

    /** snapshotFlow: the block's value when collected and after each state write, each distinct value once. */
    public static kotlinx.coroutines.flow.Flow<Object> o0(kotlin.jvm.functions.Function0<?> block) {
        // Compose's snapshotFlow reruns the block only after a change to a state the block read,
        // inside a read-only snapshot. Here, every emission of runtime.Snapshots.writes reruns it.
        return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(kotlinx.coroutines.flow.FlowKt.map(runtime.Snapshots.writes, (writes, continuation) -> block.invoke()));
    }
}
