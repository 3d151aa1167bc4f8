// Stand-in for the vector library's path node.
package path;

public final class HorizontalToX extends PathNode {
    public HorizontalToX(float value) {
        super(value);
    }
}
