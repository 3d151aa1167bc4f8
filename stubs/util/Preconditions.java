// Stand-in for the Kotlin runtime's null checks on parameters.
package util;

public final class Preconditions {
    public static void checkNotNull(Object value, String paramName) {
        if (value == null) {
            // Kotlin's own message also names the method; this one gives only the parameter.
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
