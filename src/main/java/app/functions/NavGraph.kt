/*
 * A graph whose destinations become its children on construction, searched by id.
 */
package app.functions

/** A navigation graph: its destinations by id, and the id of its start destination. */
class NavGraph(id: Int, @JvmField val startDestinationId: Int, vararg destinations: NavDestination) : NavDestination(id) {
    /**
     * If two destinations share an id, the later one wins.
     */
    private val nodes = destinations.associateBy { it.id }

    init {
        // Setting each parent lets findNode climb: an id missing here is looked up in the parent
        // graph, then in that graph's parent.
        destinations.forEach { it.parent = this }
    }

    /** The destination with this id, looked up in the parents too when searchParents is set. */
    fun findNode(id: Int, searchParents: Boolean): NavDestination? =
        nodes[id] ?: if (searchParents) parent?.findNode(id, true) else null
}
