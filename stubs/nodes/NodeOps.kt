// Stand-in for Compose's layout node and its setters.
package nodes

import functions.Callback2

class LayoutNode {
    @JvmField var measurePolicy: Any? = null
    @JvmField var locals: Any? = null
    @JvmField var keyHash: Any? = null
    @JvmField var modifier: Any? = null
    @JvmField val children = ArrayList<Any?>()
}

object NodeOps {
    @JvmField val factory: () -> Any? = { LayoutNode() }
    @JvmField val setMeasurePolicy = Callback2 { node, value -> (node as LayoutNode).measurePolicy = value; null }
    @JvmField val setLocals = Callback2 { node, value -> (node as LayoutNode).locals = value; null }
    @JvmField val setKeyHash = Callback2 { node, value -> (node as LayoutNode).keyHash = value; null }
    @JvmField val setModifier = Callback2 { node, value -> (node as LayoutNode).modifier = value; null }
}
