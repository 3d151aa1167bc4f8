// Stand-in for the vector library's path node.
package path;

public final class VerticalBy extends PathNode {
    public VerticalBy(float value) {
        super(value);
    }
}
