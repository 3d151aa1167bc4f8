// Stands in for the layout tree's linked modifier nodes.
package chain

class LayoutNodeRef

class NodeChain(@JvmField val node: Node) {
    @JvmField var next: NodeChain? = null
    @JvmField var previous: NodeChain? = null

    class Node(@JvmField var isAttached: Boolean)
}
