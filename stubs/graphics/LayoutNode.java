// Stands in for Compose's layout node canvas (type only).
package graphics;

public class LayoutNode {
}
