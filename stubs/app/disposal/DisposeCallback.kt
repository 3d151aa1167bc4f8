// Stands in for the permission effect's disposer.
package app.disposal

import app.runtime.DisposableEffectResult
import app.status.StatusTracker

/** The effect registered nothing, so disposing undoes nothing. */
class DisposeCallback(@JvmField val tracker: StatusTracker, @JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}
