// Stand-in for CameraX's precondition checks.
package checks;

public final class StateChecks {
    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
