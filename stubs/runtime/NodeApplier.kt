// Stand-in for Compose's node applier: the root nodes emitted into it.
package runtime

class NodeApplier<N> {
    @JvmField val nodes = ArrayList<N>()
}
