// Stands in for Compose's text bounds (type only).
package bounds;

public class Bounds {
}
