// Stands in for the camera library's device quirk list; no quirk is known for this machine.
package quirks;

public final class Quirks {
  public static Object get(Class quirkClass) {
    return null;
  }
}
