// Stand-in for the crash reporter's argument checks.
package common;

public final class Checks {
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
