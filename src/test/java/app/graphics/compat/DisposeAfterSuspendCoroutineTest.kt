/*
 * Checks that the coroutine emits the focus event once, then disposes the handle after the emit
 * returns.
 */
package app.graphics.compat

import interaction.DefaultEventEmitter
import interaction.Event
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DisposeAfterSuspendCoroutineTest {
    @Test
    fun focusInteractionIsEmittedThenTheHandleDisposed() = runBlocking {
        val emitter = DefaultEventEmitter()
        val event = Event()
        var disposed = false
        // Runs in the blocking scope, so the emit and the dispose have both happened before the
        // assertions.
        DisposeAfterSuspendCoroutine(emitter, event, DisposableHandle { disposed = true }).invoke(this)
        assertSame(event, emitter.emitted.single())
        assertTrue(disposed)
    }
}
