// Stands in for the navigation library's destination hierarchy.
package app.hierarchy

import app.navigation.Destination

object Hierarchies {
    /** The destination, then each parent graph up to the root. */
    @JvmStatic
    fun of(destination: Destination): Sequence<Destination> = generateSequence(destination) { it.parent }
}
