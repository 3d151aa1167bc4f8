/*
 * Runs the stored update each time a frame is reported.
 */
package app.graphics.compat

/** Hears of each frame the magnifier waited for and updates it. */
class ResponseObserverImpl(private val update: () -> Unit) {
    fun onFrame() = update()
}
