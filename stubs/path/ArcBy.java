// Stand-in for the vector library's path node.
package path;

public final class ArcBy extends PathNode {
    public ArcBy(float horizontalRadius, float verticalRadius, float theta, boolean isMoreThanHalf,
            boolean isPositiveArc, float x, float y) {
        super(horizontalRadius, verticalRadius, theta, isMoreThanHalf ? 1f : 0f, isPositiveArc ? 1f : 0f, x, y);
    }
}
