// Stand-in for Compose's Color. Packing: sRGB is ARGB in the high 32 bits; any other space keeps
// three half floats (bits 63-16), a 10-bit alpha (15-6) and the space's id (5-0).
package graphics;

import android.util.Half;
import colorspace.ColorSpaceSet;
import colorspace.ColorSpaceSpec;

public final class PackedColor {
    public static final long UNSPECIFIED = 0x10L;
    public final long value;

    public PackedColor(long value) {
        this.value = value;
    }

    /**
     * Out-of-range components are clamped (sRGB) or stored as given, never rejected; Compose's
     * Color factory throws for components outside the space's range.
     */
    public static long pack(float red, float green, float blue, float alpha, ColorSpaceSpec space) {
        if (space.id == 0) {
            int argb = (unit(alpha) << 24) | (unit(red) << 16) | (unit(green) << 8) | unit(blue);
            return (argb & 0xffffffffL) << 32;
        }
        return ((Half.toHalf(red) & 0xffffL) << 48) | ((Half.toHalf(green) & 0xffffL) << 32)
                | ((Half.toHalf(blue) & 0xffffL) << 16)
                | ((long) Math.round(Math.max(0f, Math.min(1f, alpha)) * 1023f) << 6) | space.id;
    }

    private static int unit(float component) {
        return Math.round(Math.max(0f, Math.min(1f, component)) * 255f);
    }

    private static float component(long value, int srgbShift, int shift) {
        return (value & 0x3f) == 0 ? ((value >>> srgbShift) & 0xff) / 255f : Half.toFloat((short) (value >>> shift));
    }

    public static float alpha(long value) {
        return (value & 0x3f) == 0 ? ((value >>> 56) & 0xff) / 255f : ((value >>> 6) & 0x3ff) / 1023f;
    }

    public static float red(long value) {
        return component(value, 48, 48);
    }

    public static float green(long value) {
        return component(value, 40, 32);
    }

    public static float blue(long value) {
        return component(value, 32, 16);
    }

    /** Converts between sRGB and Oklab (the only spaces here). */
    public static long convert(long value, ColorSpaceSpec target) {
        int source = (int) (value & 0x3f);
        float r = red(value), g = green(value), b = blue(value), a = alpha(value);
        if (source == target.id) {
            return value;
        }
        if (target.id == ColorSpaceSet.OKLAB.id) {
            double lr = linear(r), lg = linear(g), lb = linear(b);
            double l = Math.cbrt(0.4122214708 * lr + 0.5363325363 * lg + 0.0514459929 * lb);
            double m = Math.cbrt(0.2119034982 * lr + 0.6806995451 * lg + 0.1073969566 * lb);
            double s = Math.cbrt(0.0883024619 * lr + 0.2817188376 * lg + 0.6299787005 * lb);
            return pack((float) (0.2104542553 * l + 0.7936177850 * m - 0.0040720468 * s),
                    (float) (1.9779984951 * l - 2.4285922050 * m + 0.4505937099 * s),
                    (float) (0.0259040371 * l + 0.7827717662 * m - 0.8086757660 * s), a, target);
        }
        double l = Math.pow(r + 0.3963377774 * g + 0.2158037573 * b, 3);
        double m = Math.pow(r - 0.1055613458 * g - 0.0638541728 * b, 3);
        double s = Math.pow(r - 0.0894841775 * g - 1.2914855480 * b, 3);
        return pack(encoded(4.0767416621 * l - 3.3077115913 * m + 0.2309699292 * s),
                encoded(-1.2684380046 * l + 2.6097574011 * m - 0.3413193965 * s),
                encoded(-0.0041960863 * l - 0.7034186147 * m + 1.7076147010 * s), a, target);
    }

    private static double linear(float c) {
        return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    private static float encoded(double c) {
        return (float) (c <= 0.0031308 ? 12.92 * c : 1.055 * Math.pow(c, 1 / 2.4) - 0.055);
    }
}
