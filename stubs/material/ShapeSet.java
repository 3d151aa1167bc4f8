// Stand-in for the material theme's shapes (type only).
package material;

public class ShapeSet {
}
