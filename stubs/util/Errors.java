// Stand-in for Compose's error helpers.
package util;

public final class Errors {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
