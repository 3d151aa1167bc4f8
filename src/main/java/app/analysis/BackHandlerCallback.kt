/*
 * Holds a mutable active flag and the action to run on back.
 */
package app.analysis

/** A back handler registered with the activity's dispatcher; only an active one takes back presses. */
class BackHandlerCallback(private var active: Boolean, private val onBack: () -> Unit) {
    fun setActive(active: Boolean) {
        this.active = active
    }

    /** Runs the handler when active; returns whether the press was taken. */
    fun handleBack(): Boolean {
        if (active) onBack()
        // Read after onBack runs, so a handler that calls setActive(false) returns false and the
        // dispatcher offers the same press onward.
        return active
    }
}
