// Stands in for Compose's brush.
package graphics;

public class PaintBrush {
}
