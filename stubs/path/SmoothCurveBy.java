// Stand-in for the vector library's path node.
package path;

public final class SmoothCurveBy extends PathNode {
    public SmoothCurveBy(float x1, float y1, float x2, float y2) {
        super(x1, y1, x2, y2);
    }
}
