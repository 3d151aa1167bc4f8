// Stand-in for the vector library's path node.
package path;

public final class LineToPoint extends PathNode {
    public LineToPoint(float x, float y) {
        super(x, y);
    }
}
