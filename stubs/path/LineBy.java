// Stand-in for the vector library's path node.
package path;

public final class LineBy extends PathNode {
    public LineBy(float x, float y) {
        super(x, y);
    }
}
