/*
 * Base for a shared state: subclasses compute it and react to the first and last observer, while a
 * lock, an ordered observer set and the last state are kept as fields.
 */
package app.state

/** A state that is computed when its first observer comes and tracked until its last one leaves. */
abstract class StateTracker {
    @JvmField
    val lock = Any()

    @JvmField
    val observers = LinkedHashSet<StateObserver>()

    @JvmField
    var state: Any? = null

    abstract fun computeState(): Any?

    abstract fun onFirstObserver()

    abstract fun onLastObserver()
}
