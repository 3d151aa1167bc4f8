// Stands in for the coroutines library's transform-latest flow: each new value cancels the transform of the one before.
package pp

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlin.coroutines.CoroutineContext

class n_2<T, R>(
    val block: a9.u1_2<T, R>,
    val flow: Flow<*>,
    val context: CoroutineContext,
    val capacity: Int,
    val onBufferOverflow: BufferOverflow,
) : Flow<R> {
    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<R>) {
        @Suppress("UNCHECKED_CAST")
        flow.mapLatest { block.transform(it as T) }
            .buffer(capacity, onBufferOverflow)
            .flowOn(context)
            .collect(collector)
    }
}
