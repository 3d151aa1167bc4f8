// Stand-in for Compose's colour spaces: a is sRGB, id 0; b is the system UI scrim, black at 30% drawn over a colour.
package ad;

import kotlin.jvm.functions.Function1;

public final class c_2 {
    public static final c_2 a = new c_2(0);

    public final int id;

    public c_2(int id) {
        this.id = id;
    }

    public static final Function1<Object, Object> b = color -> new r2.x_2(overScrim(((r2.x_2) color).a));

    /** Black at 30% alpha composited over an sRGB colour. */
    private static long overScrim(long color) {
        // Reads only the packed sRGB bits; Compose's compositeOver first converts other colour
        // spaces into the scrim's.
        int bg = (int) (color >>> 32);
        float fa = 0.3f, ba = (bg >>> 24) / 255f;
        float alpha = fa + ba * (1 - fa);
        int argb = Math.round(alpha * 255) << 24;
        for (int shift = 16; shift >= 0; shift -= 8) {
            float channel = alpha == 0 ? 0 : ((bg >> shift) & 0xff) / 255f * ba * (1 - fa) / alpha;
            argb |= Math.round(channel * 255) << shift;
        }
        return ((long) argb & 0xffffffffL) << 32;
    }
}
