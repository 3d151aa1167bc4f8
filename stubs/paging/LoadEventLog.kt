// Stands in for Paging's log of page events.
package paging

class LoadEventLog {
    val entries = Entries()

    class Entries {
        val events = ArrayList<LoadEvent>()

        fun snapshot(): List<LoadEvent> = events.toList()
    }
}
