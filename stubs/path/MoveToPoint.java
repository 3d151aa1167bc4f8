// Stand-in for the vector library's path node.
package path;

public final class MoveToPoint extends PathNode {
    public MoveToPoint(float x, float y) {
        super(x, y);
    }
}
