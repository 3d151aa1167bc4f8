// Stands in for a holder of collected views.
package views

class ViewCollectionHolder {
    @JvmField val views = ArrayList<Any?>()
}
