// Stand-in for Compose's semantics owner: the root layout node.
package semantics;

public class SemanticsTreeOwner {
    public final SemanticsTreeNode.LayoutNode rootNode;

    public SemanticsTreeOwner(SemanticsTreeNode.LayoutNode rootNode) {
        this.rootNode = rootNode;
    }
}
