// Stands in for the navigation library's destinations, controller and option builders.
package app.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

open class Destination(@JvmField val id: Int) {
    @JvmField var parent: DestinationGraph? = null
}

class DestinationGraph(id: Int) : Destination(id) {
    @JvmField var start: Destination? = null
}

open class NavigationController(private val root: DestinationGraph) {
    @JvmField var current: Destination? = null
    @JvmField var lifecycleOwner: LifecycleOwner? = null
    @JvmField var hostState = Lifecycle.State.INITIALIZED
    /**
     * Only records the host's lifecycle state, unlike NavController's observer, which also passes
     * each event to its back-stack entries once a graph is set.
     */
    @JvmField val lifecycleObserver = LifecycleEventObserver { _, event -> hostState = event.targetState }

    fun currentDestination() = current
    fun graph() = root
}

class HostNavigationController(root: DestinationGraph) : NavigationController(root)

class AnimationBuilder {
    @JvmField var enter = -1
    @JvmField var exit = -1
}

class PopUpToBuilder {
    @JvmField var inclusive = false
    @JvmField var saveState = false
}

class NavigationOptionsBuilder {
    @JvmField val options = Options()
    @JvmField var popUpToId = -1
    @JvmField var inclusive = false
    @JvmField var saveState = false

    class Options {
        @JvmField var enterAnim = -1
        @JvmField var exitAnim = -1
        @JvmField var popEnterAnim = -1
        @JvmField var popExitAnim = -1
    }
}
