// Stands in for Compose's text unit type comparison.
package c4;

public final class n_2 {
    public static boolean a(long type, long other) {
        return type == other;
    }
}
