// Stand-in for Compose's semantics node constructor.
package shared;

import semantics.SemanticsTreeNode;

public final class SemanticsNodeFactory {
    public static SemanticsTreeNode create(SemanticsTreeNode.LayoutNode layoutNode, boolean mergingEnabled) {
        return new SemanticsTreeNode(layoutNode);
    }
}
