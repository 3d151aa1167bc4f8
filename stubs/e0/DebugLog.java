// Stand-in for Play services' argument checks.
package e0;

public final class DebugLog {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
