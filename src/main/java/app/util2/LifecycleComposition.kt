/*
 * Ties a composition to a lifecycle and keeps the latest values from component callbacks.
 * LifecycleComposition sets its content on ON_CREATE unless ON_DESTROY has already come. The two
 * callback classes only store the newest configuration or trim level they are told of.
 */
package app.util2

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.composables.TrackedLambda
import composition.Composition

/** The owners a view tree offers. */
class ViewOwners(@JvmField val lifecycleOwner: LifecycleOwner)

/** A composition that sets its content once its lifecycle is created and stops when it is destroyed. */
class LifecycleComposition(@JvmField val original: Composition) : LifecycleEventObserver {
    /**
     * Once ON_DESTROY sets it, it stays set, so a later ON_CREATE is ignored.
     */
    @JvmField var disposed = false
    @JvmField var content: Function2<*, *, *>? = null
    @JvmField var lifecycle: Lifecycle? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Destroy only sets the flag.
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposed = true
        } else if (event == Lifecycle.Event.ON_CREATE && !disposed) {
            // content is read at this moment, so it must be set before ON_CREATE arrives; it is
            // wrapped in the tracked content lambda.
            original.setContent(TrackedLambda(-2000640158, CompositionContentLambda(this, content, 1), true))
        }
    }
}

/** The content lambda of a composition (type only). */
class CompositionContentLambda(@JvmField val composition: LifecycleComposition, @JvmField val content: Any?, @JvmField val kind: Int)

/** Keeps the last configuration it was told of. */
class ConfigurationCallbacks : ComponentCallbacks2 {
    /**
     * Null until the first configuration change is reported.
     */
    @JvmField var configuration: Configuration? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        configuration = newConfig
    }

    /**
     * Low-memory and trim calls are ignored here.
     */
    override fun onLowMemory() {}

    override fun onTrimMemory(level: Int) {}
}

/** Keeps the last memory trim level it was told of. */
class ResourceCallbacks : ComponentCallbacks2 {
    /**
     * -1 means no trim level has been reported yet.
     */
    @JvmField var trimLevel = -1

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {}

    override fun onTrimMemory(level: Int) {
        trimLevel = level
    }
}
