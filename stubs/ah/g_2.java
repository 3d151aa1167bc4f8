// Stand-in for Compose's colour helpers.
package ah;

public final class g_2 {
    /**
     * Multiplies the colour's alpha by alpha; NaN or 1 and more leave it unchanged. Only sRGB
     * colours, whose alpha is the top byte, are handled.
     */
    public static long d0(long color, float alpha) {
        if (Float.isNaN(alpha) || alpha >= 1f) {
            return color;
        }
        long scaled = Math.round(((color >>> 56) & 0xFF) * alpha);
        return (color & 0x00FFFFFFFFFFFFFFL) | (scaled << 56);
    }
}
