// Stand-in for the vector library's path node.
package path;

public final class SmoothQuadBy extends PathNode {
    public SmoothQuadBy(float x, float y) {
        super(x, y);
    }
}
