package app.functions

/** A navigation graph: its destinations by id, and the id of its start destination in r0. */
class z_2(id: Int, @JvmField val r0: Int, vararg destinations: w_2) : w_2(id) {
    private val nodes = destinations.associateBy { it.id }

    init {
        destinations.forEach { it.parent = this }
    }

    /** The destination with this id, looked up in the parents too when searchParents is set. */
    fun l(id: Int, searchParents: Boolean): w_2? =
        nodes[id] ?: if (searchParents) parent?.l(id, true) else null
}
