// Stand-in for the vector library's close-path node.
package path;

public final class ClosePath extends PathNode {
    public static final ClosePath INSTANCE = new ClosePath();
}
