// Stands in for Kotlin's coerceIn on floats.
package g0;

public final class i_2 {
    public static float q(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
