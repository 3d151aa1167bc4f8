/*
 * Checks how a StateTracker wrapped in a StateStore behaves when callback flows subscribe to it.
 * Two collectors share one tracker. The first subscription fires onFirstObserver, each collector
 * receives the computed state, and onLastObserver fires only after both collectors are cancelled.
 */
package app.state

import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StateObserverCollectorTest {
    @Test
    fun firstObserverStartsLastStopsEachGetsTheState() = runBlocking {
        val events = mutableListOf<Any?>()
        val tracker = object : StateTracker() {
            override fun computeState() = "charging"
            override fun onFirstObserver() { events += "first" }
            override fun onLastObserver() { events += "last" }
        }
        val flow = callbackFlow<Any?> { StateObserverCollector(StateStore(tracker))(this) }
        val jobs = List(2) { launch { flow.collect { events += it } } }
        // Waits for "first" and both "charging" values before cancelling, so that no collector is
        // stopped before it has seen the state.
        while (events.size < 3) yield()
        // cancelAndJoin waits for each collector's teardown, so "last" is already recorded when
        // the list is compared.
        jobs.forEach { it.cancelAndJoin() }
        assertEquals(listOf("first", "charging", "charging", "last"), events)
    }
}
