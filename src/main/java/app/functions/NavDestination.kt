/*
 * A navigation destination with an id; its parent is null until a graph adopts it.
 */
package app.functions

/** A navigation destination, with its id and the graph that holds it. */
open class NavDestination(@JvmField val id: Int) {
    @JvmField
    var parent: NavGraph? = null
}
