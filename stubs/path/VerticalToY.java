// Stand-in for the vector library's path node.
package path;

public final class VerticalToY extends PathNode {
    public VerticalToY(float value) {
        super(value);
    }
}
