// Stands in for Compose's composition-local read from a node.
package nodes

import textinput.TextFieldNode

object NodeLocals {
    fun read(node: TextFieldNode, local: Any?): Any? = node.locals[local]
}
