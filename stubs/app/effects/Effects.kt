// Stands in for Compose effect disposers: each undoes the registration its effect made.
package app.effects

import android.content.ComponentCallbacks
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.runtime.DisposableEffectResult

class EffectDisposer(@JvmField val kind: Int, @JvmField val owner: Any, @JvmField val registered: Any) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            8, 9 -> (owner as Context).applicationContext.unregisterComponentCallbacks(registered as ComponentCallbacks)
            12 -> (owner as Lifecycle).removeObserver(registered as LifecycleObserver)
        }
    }
}

/** For effects that registered nothing. */
class IndexedDisposer(@JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}
