// Stands in for Compose's layout coordinators and alignment lines (plain records).
package node

import records.Record
import samples.Sample

enum class TraversalAction { ContinueTraversal, SkipSubtreeAndContinueTraversal }

/** A coordinator, the one it wraps toward the parent, and the alignment lines it provides. */
class NodeOwner(@JvmField val wrapped: NodeOwner?, @JvmField val lines: Map<Record, Int> = emptyMap())

class SnapshotScope(private val placed: Boolean, private val inner: NodeOwner, private val lines: AlignmentLines) {
    fun isPlaced() = placed
    fun alignmentLines() = lines
    fun innerCoordinator() = inner

    fun layoutChildren() {
        lines.dirty = false
    }

    class AlignmentLines(@JvmField var dirty: Boolean, @JvmField val lineValues: Map<Record, Int>)
}

/** The alignment lines collected for [owner]; a line seen twice keeps the larger position. */
class Snapshot(@JvmField val owner: SnapshotScope) {
    @JvmField val results = LinkedHashMap<Record, Int>()

    fun linesOf(coordinator: NodeOwner) = coordinator.lines
    fun positionOf(coordinator: NodeOwner, line: Record) = coordinator.lines.getValue(line)

    companion object {
        @JvmStatic
        fun add(snapshot: Snapshot, line: Record, position: Int, coordinator: NodeOwner) {
            // Always keeps the larger position, where Compose merges by the line's own rule, such
            // as the smaller for FirstBaseline.
            snapshot.results.merge(line, position, ::maxOf)
        }
    }
}

/** Hands samples on to a renderer; it keeps the last. */
class DrawEventRenderer {
    @JvmField var sample: Sample? = null

    fun update(sample: Sample) {
        this.sample = sample
    }
}
