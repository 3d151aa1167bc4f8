// Stand-in for Compose's collection of all semantics nodes: the node and its attached descendants.
package support;

import java.util.Map;
import semantics.SemanticsTreeNode;

public final class SemanticsCollector {
    public static void collect(Map map, SemanticsTreeNode node) {
        map.put(node.layoutNode, node);
        for (SemanticsTreeNode.LayoutNode child : node.layoutNode.children) {
            if (!child.detached) {
                collect(map, new SemanticsTreeNode(child));
            }
        }
    }
}
