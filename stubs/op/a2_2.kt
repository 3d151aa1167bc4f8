// Stands in for the coroutines library's mutable state flow; k sets its value.
package op

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class a2_2(initial: Any?) : Flow<Any?> {
    val state = MutableStateFlow(initial)

    fun k(value: Any?) {
        state.value = value
        runtime.Snapshots.writes.update { it + 1 }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = state.collect(collector)
}
