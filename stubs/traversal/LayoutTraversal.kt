// Stands in for the layout tree walk: it visits the nodes after [node] while the visitor continues.
package traversal

import chain.NodeChain
import node.TraversalAction

object LayoutTraversal {
    @JvmStatic
    fun traverse(node: NodeChain, visitor: (Any?) -> Any?) {
        var next = node.next
        while (next != null && visitor(next) == TraversalAction.ContinueTraversal) next = next.next
    }
}
