// Stands in for the navigation library's start-destination lookup.
package app.navgraph

import app.navigation.Destination
import app.navigation.DestinationGraph

object StartDestinations {
    /** Follows start destinations through nested graphs to a leaf. */
    @JvmStatic
    fun find(graph: DestinationGraph): Destination {
        var destination: Destination = graph
        while (destination is DestinationGraph) destination = destination.start!!
        return destination
    }
}
