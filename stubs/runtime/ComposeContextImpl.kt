// Stand-in for Compose's composer (no real composition): groups of remembered slots, effects that are
// forgotten with their group, emitted nodes, composition locals and the restart lambdas of top-level hosts.
package runtime

import functions.Callback2

open class ComposeContextImpl(@JvmField val applier: Any? = NodeApplier<Any?>()) : ComposeContext {
    private class Group(val key: Int, var inserting: Boolean) {
        val slots = ArrayList<Any?>()
        val children = ArrayList<Group>()
        var slot = 0
        var child = 0
    }

    private var root = Group(0, true)
    private val groups = ArrayDeque<Group>()
    private val nodes = ArrayDeque<Any?>()
    private val locals = HashMap<Any?, Any?>()
    private var content: Callback2? = null
    private var scopes = ArrayList<Callback2>()
    private var nextScopes = ArrayList<Callback2>()
    private val current get() = groups.last()

    val inserting: Boolean get() = current.inserting
    val compoundKeyHash: Int get() = groups.fold(0) { hash, group -> hash * 31 + group.key }

    /** Composes content for the first time. */
    fun compose(content: Callback2) {
        this.content = content
        pass { content.invoke(this, 0) }
    }

    /** Runs the restart lambdas of the top-level hosts again, or the whole content when there are none. */
    fun recompose() {
        val restart = scopes.toList()
        pass { if (restart.isEmpty()) content!!.invoke(this, 0) else restart.forEach { it.invoke(this, 1) } }
    }

    private fun pass(body: () -> Unit) {
        root.slot = 0
        root.child = 0
        groups.addLast(root)
        nextScopes = ArrayList()
        body()
        groups.removeLast()
        root.inserting = false
        scopes = nextScopes
    }

    /** Forgets everything remembered, disposing every effect. */
    fun dispose() {
        forget(root)
        root = Group(0, true)
    }

    private fun forget(group: Group) {
        group.slots.forEach { (it as? Forgettable)?.forget() }
        group.children.forEach { forget(it) }
    }

    fun provide(local: Any?, value: Any?) {
        locals[local] = value
    }

    fun consume(local: Any?): Any? = locals[local]

    fun currentLocals(): Map<Any?, Any?> = HashMap(locals)

    /** Records the restart lambda of a host composed at the top level. */
    fun updateScope(restart: Callback2) {
        if (groups.size == 1) nextScopes.add(restart)
    }

    fun rememberedValue(): Any? {
        val group = current
        return if (group.inserting) RememberSentinel.EMPTY else group.slots[group.slot++]
    }

    fun updateRememberedValue(value: Any?) {
        val group = current
        if (group.inserting) group.slots.add(value) else group.slots[group.slot - 1] = value
    }

    fun changed(value: Any?): Boolean {
        val group = current
        if (group.inserting) {
            group.slots.add(value)
            return true
        }
        val old = group.slots[group.slot++]
        if (old == value) return false
        group.slots[group.slot - 1] = value
        return true
    }

    fun changedInstance(value: Any?): Boolean = changed(Identity(value))

    private class Identity(val value: Any?) {
        override fun equals(other: Any?) = other is Identity && other.value === value

        override fun hashCode() = System.identityHashCode(value)
    }

    /** This composer never skips: every group runs again on recomposition. */
    fun canSkip(): Boolean = false

    fun skipToGroupEnd() {
    }

    /** Enters the group with this key, found among the groups not yet reached or else created here. */
    fun startReplaceGroup(key: Int) {
        val parent = current
        val found = if (parent.inserting) -1 else (parent.child until parent.children.size).firstOrNull { parent.children[it].key == key } ?: -1
        val group = if (found >= 0) parent.children.removeAt(found).also { it.slot = 0; it.child = 0 } else Group(key, true)
        parent.children.add(parent.child++, group)
        groups.addLast(group)
    }

    /** Leaves the group, forgetting the groups that this composition did not reach. */
    fun endGroup(unused: Boolean) {
        val group = groups.removeLast()
        while (group.children.size > group.child) forget(group.children.removeAt(group.child))
        group.inserting = false
    }

    fun startNode() {
    }

    fun createNode(factory: Any?) {
        val node = (factory as () -> Any?).invoke()
        updateRememberedValue(node)
        (nodes.lastOrNull() as? nodes.LayoutNode)?.children?.add(node) ?: (applier as NodeApplier<Any?>).nodes.add(node)
        nodes.addLast(node)
    }

    fun useNode() {
        nodes.addLast(rememberedValue())
    }

    val currentNode: Any? get() = nodes.last()

    fun endNode() {
        nodes.removeLast()
    }

    /** An effect's disposer, run when its group is forgotten. */
    interface Forgettable {
        fun forget()
    }
}
