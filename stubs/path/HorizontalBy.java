// Stand-in for the vector library's path node.
package path;

public final class HorizontalBy extends PathNode {
    public HorizontalBy(float value) {
        super(value);
    }
}
