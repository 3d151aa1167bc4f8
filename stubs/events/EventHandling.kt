// Stands in for an event handler with an optional extra listener; it records the events it handled.
package events

class EventArgs

class EventHandler {
    @JvmField var listener: ((EventArgs) -> Unit)? = null
    @JvmField val handled = ArrayList<EventArgs>()

    fun handle(args: EventArgs) {
        handled.add(args)
    }
}
