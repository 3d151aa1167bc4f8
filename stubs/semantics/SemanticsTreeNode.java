// Stand-in for Compose's semantics node over its layout node: the node's configuration, bounds in
// the root and children.
package semantics;

import geometry.Bounds;
import java.util.ArrayList;
import java.util.List;

public class SemanticsTreeNode {
    public final LayoutNode layoutNode;

    public SemanticsTreeNode(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    public SemanticsProps config() {
        return layoutNode.config;
    }

    public Bounds bounds() {
        return layoutNode.bounds;
    }

    public static class LayoutNode {
        public boolean detached;
        public final SemanticsProps config = new SemanticsProps();
        public final Bounds bounds;
        public final List<LayoutNode> children = new ArrayList<>();

        public LayoutNode(Bounds bounds) {
            this.bounds = bounds;
        }
    }
}
