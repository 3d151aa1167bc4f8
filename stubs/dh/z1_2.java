// Stands in for the support library's state and null checks under their R8 name.
package dh;

public final class z1_2 {
  public static void S(String message, boolean condition) {
    if (!condition) {
      throw new IllegalStateException(message);
    }
  }

  public static Object R(Object value, String message) {
    if (value == null) {
      throw new NullPointerException(message);
    }
    return value;
  }

  /** IntSize(width, height). */
  public static long H(int width, int height) {
    return (long) width << 32 | (height & 0xffffffffL);
  }
}
