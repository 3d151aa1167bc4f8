// Stands in for Compose's text unit accessors: unit type and value.
package c4;

public final class m_2 {
    public static long b(long textUnit) {
        return textUnit & 0xFF00000000L;
    }

    public static float c(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }
}
