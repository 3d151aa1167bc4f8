// Stand-in for Compose's focus registry (type only).
package focus;

public class FocusRegistry {
}
