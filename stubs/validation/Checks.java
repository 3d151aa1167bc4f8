// Stand-in for the crash reporter's null check.
package validation;

import java.util.Objects;

public final class Checks {
    public static <T> T checkNotNull(T value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
