// Stands in for Compose's draw scope (type only).
package graphics;

public class DrawScope {
}
