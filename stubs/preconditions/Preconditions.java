// Stand-in for the Kotlin runtime's parameter null check.
package preconditions;

public final class Preconditions {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            // Kotlin's own null check also names the calling class and method in its message.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
