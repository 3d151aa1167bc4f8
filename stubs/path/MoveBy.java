// Stand-in for the vector library's path node.
package path;

public final class MoveBy extends PathNode {
    public MoveBy(float x, float y) {
        super(x, y);
    }
}
