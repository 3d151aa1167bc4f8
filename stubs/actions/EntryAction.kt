// Stand-in for a Material entry's end-of-fade action: tells the handler.
package actions

import functions.Action
import material.SelectableEntry
import material.SelectionHandler

class EntryAction(val kind: Int, val entry: SelectableEntry, val handler: SelectionHandler) : Action {
    override fun invoke(): Any? {
        handler.onFadeFinished(entry)
        return null
    }
}
