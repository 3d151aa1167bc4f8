// Stands in for the window-spy library's root-views spy: a views list that reports each root view added or removed.
package hl

import android.view.View

class c_2 {
    @JvmField val listeners = ArrayList<(View, Boolean) -> Unit>()

    /** A list holding [old]'s views that tells [listeners] of every root view added or removed. */
    fun delegatingViewList(old: ArrayList<View>): ArrayList<View> = object : ArrayList<View>(old) {
        override fun add(element: View): Boolean {
            listeners.forEach { it(element, true) }
            return super.add(element)
        }

        override fun removeAt(index: Int): View {
            val removed = super.removeAt(index)
            listeners.forEach { it(removed, false) }
            return removed
        }
    }
}
