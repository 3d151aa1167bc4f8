// Stands in for Paging's load-state holder: the store of its current event log.
package paging

class LoadStateHolder {
    val store = Store()

    class Store {
        var current: Any? = LoadEventLog()
    }
}
