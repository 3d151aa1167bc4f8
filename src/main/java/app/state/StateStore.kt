package app.state

/** Owns the tracker whose state the collectors hand on. */
class StateStore(@JvmField val stateHolder: StateTracker)
