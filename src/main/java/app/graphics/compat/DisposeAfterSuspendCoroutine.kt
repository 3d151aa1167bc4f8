package app.graphics.compat

import interaction.DefaultEventEmitter
import interaction.Event
import interaction.EventEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle

// Emits the event through the source, then disposes the handle if there is one.
class DisposeAfterSuspendCoroutine(
    val source: EventEmitter,
    val event: Event,
    val handle: DisposableHandle?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The handle is disposed only after emit returns. If emit throws or is cancelled, disposal is
     * skipped.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (source as DefaultEventEmitter).emit(event)
        handle?.dispose()
    }
}
