// Stands in for the ML library's state and null checks.
package core;

public final class StateChecks {
  public static void checkState(String message, boolean condition) {
    if (!condition) {
      throw new IllegalStateException(message);
    }
  }

  public static void checkState(boolean condition) {
    if (!condition) {
      throw new IllegalStateException();
    }
  }

  public static Object checkNotNull(Object value) {
    if (value == null) {
      throw new NullPointerException();
    }
    return value;
  }
}
