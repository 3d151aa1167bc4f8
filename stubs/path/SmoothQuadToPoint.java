// Stand-in for the vector library's path node.
package path;

public final class SmoothQuadToPoint extends PathNode {
    public SmoothQuadToPoint(float x, float y) {
        super(x, y);
    }
}
