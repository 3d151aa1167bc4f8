// Stands in for the composition's slot records: a handle to dispose and the ledger of active keys.
package records

class Record

fun interface RecordHandle {
    fun dispose()
}

class RecordLedger(@JvmField val slotIndex: List<Any?>, @JvmField val activeCount: Int)
