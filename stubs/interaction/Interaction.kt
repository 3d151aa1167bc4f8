// Stands in for Compose's interaction source: records the interactions emitted.
package interaction

interface EventEmitter

open class Event

class DefaultEventEmitter : EventEmitter {
    val emitted = ArrayList<Event>()

    suspend fun emit(event: Event) {
        // Emitted events only go into this list and reach no collectors, unlike Compose's
        // interactions flow.
        emitted.add(event)
    }
}
