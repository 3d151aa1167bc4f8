// Stand-in for Compose's semantics modifier.
package semantics

import functions.Callback1
import ui.ElementModifier
import ui.UiModifier

object SemanticsModifiers {
    /**
     * mergeDescendants is ignored in this stub, unlike Compose, where true merges the descendants'
     * semantics into this node.
     */
    fun withSemantics(modifier: UiModifier, mergeDescendants: Boolean, properties: Callback1): UiModifier =
        modifier.then(ElementModifier("semantics", properties))
}
