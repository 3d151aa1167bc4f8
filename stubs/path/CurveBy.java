// Stand-in for the vector library's path node.
package path;

public final class CurveBy extends PathNode {
    public CurveBy(float x1, float y1, float x2, float y2, float x3, float y3) {
        super(x1, y1, x2, y2, x3, y3);
    }
}
