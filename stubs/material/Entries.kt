// Stand-in for a Material list's selectable entry, the handler told when an entry's fade ends, and its semantics.
package material

import functions.Callback1

open class SelectableEntry

fun interface SelectionHandler {
    fun onFadeFinished(entry: SelectableEntry)
}

class EntrySemantics(val entry: SelectableEntry, val kind: Int) : Callback1 {
    override fun invoke(p1: Any?): Any? = entry
}
