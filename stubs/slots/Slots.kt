// Stands in for the composition runtime's slot table writer: groups, their slots and the scopes in them.
package slots

class ScopeOwner

class ScopeSlot {
    @JvmField var owner: ScopeOwner? = null
}

class SlotAnchor(@JvmField val location: Int)

object SlotMarkers {
    @JvmField val empty = Any()
}

/** [groups] holds each group's first slot index; the groups' slots lie in order in [slots]. */
class SlotEditor(@JvmField val groups: IntArray, @JvmField val slots: Array<Any?>) {
    fun groupCount() = groups.size
    fun groupAddress(index: Int) = index
    fun slotStart(groups: IntArray, address: Int) = if (address < groups.size) groups[address] else slots.size
    fun slotEnd(groups: IntArray, address: Int) = slotStart(groups, address)
    fun slotAddress(index: Int) = index
}
