/*
 * Exercises LambdaDispatcher, whose integer argument picks which stored behaviour runs against the
 * captured object when invoked. The cases are grouped by area: snapshot observation and one-shot
 * emitting, graphics layer properties and clipped drawing, node chain, record and alignment
 * internals, listener sets and typeface requests, navigation, failure handlers, and a load task
 * check. Each case builds its captured object, invokes once or twice, and inspects what changed.
 */
package app.lambda

import android.graphics.*
import android.os.Bundle
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import chain.NodeChain
import futures.FutureHolder
import graphics.GraphicsLayerState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.*
import node.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import records.Record
import render.RenderScope

@RunWith(RobolectricTestRunner::class)
class LambdaDispatcherTest {
    @Test
    fun snapshotObservation() {
        val holder = SessionHolder().apply { session = SessionHolder.Session("scope", 3) }
        LambdaDispatcher(holder, 0).invoke("state")
        // Case 0 stores the read state under the session's scope with the session's value 3.
        assertEquals(3, holder.session!!.map["scope"]!!["state"])
        val finished = SessionHolder().apply { session = SessionHolder.Session("scope", 1) }
        var failure: Throwable? = null
        // The late call must not throw even though the session it saw has been finished and
        // cleared.
        val late = Thread { try { LambdaDispatcher(finished, 0).invoke("late") } catch (e: Throwable) { failure = e } }
        synchronized(finished.lock) {
            late.start()
            // Waits until the thread is blocked on the lock held here, so the session changes land
            // before its call proceeds.
            while (late.state != Thread.State.BLOCKED) Thread.sleep(1)
            finished.done = true
            finished.session = null
        }
        late.join()
        assertNull(failure)
        var emits = 0
        // Clears the shared scheduled flag, because both case 11 calls below should produce only
        // one emit.
        platform.OnceCallback.scheduled.set(false)
        repeat(2) { LambdaDispatcher(emit.Emitter { emits++ }, 11).invoke(null) }
        assertEquals(1, emits)
    }

    @Test
    fun layerPropertiesAndDrawing() {
        val state = GraphicsLayerState().apply { density = 2.5f }
        val shadow = ShadowGraphicsLayerElement(ShadowGraphicsLayerElement.Elevation(4f), null, true, 1L, 2L)
        LambdaDispatcher(shadow, 2).invoke(state)
        // Case 2 scales elevation by density, 4 times 2.5 giving 10, and copies the clip flag.
        assertTrue(state.shadowElevation == 10f && state.clip)
        val layer = GraphicsLayerState()
        LambdaDispatcher(graphics.Layer(translationX = 5f, compositingStrategy = 1), 3).invoke(layer)
        // Setting translationX and compositingStrategy sets the 8 and 0x8000 bits in
        // mutatedFields.
        assertEquals(8 or 0x8000, layer.mutatedFields)

        val canvas = Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        val saves = ArrayList<Int>()
        val circle = Path().apply { addCircle(2f, 2f, 1f, Path.Direction.CW) }
        LambdaDispatcher(layers.LayerSpec(circle, true, true) { saves += canvas.saveCount }, 4).invoke(RenderScope(canvas, null))
        LambdaDispatcher(layers.LayerSpec(null, true, true) { saves += canvas.saveCount }, 4).invoke(RenderScope(canvas, null))
        // With a path the canvas is saved, so the save count inside is 2; without one no save
        // happens and it stays 1.
        assertEquals(listOf(2, 1), saves)
    }

    @Test
    fun layoutTreeInternals() {
        val (a, b, c) = List(3) { NodeChain(NodeChain.Node(it != 2)) }
        a.next = b; b.previous = a; b.next = c; c.previous = b
        assertEquals(TraversalAction.ContinueTraversal, LambdaDispatcher(chain.LayoutNodeRef(), 1).invoke(a))
        // Case 1 unlinks a from b but leaves b linked to c, and it keeps traversing.
        assertTrue(a.next == null && b.previous == null && c.previous === b)

        val disposed = ArrayList<String>()
        val ledger = records.RecordLedger(listOf("a", "b", "c"), 2)
        val results = listOf("b", "c").map { key -> LambdaDispatcher(ledger, 8).invoke(mapOf(key to records.RecordHandle { disposed += key }).entries.first()) }
        // Case 8 returns false for b and true for c, and it disposes only c's handle.
        assertEquals(listOf(false, true), results)
        assertEquals(listOf("c"), disposed)

        val (top, side) = Record() to Record()
        val outer = NodeOwner(null)
        val child = SnapshotScope(true, NodeOwner(NodeOwner(outer, mapOf(side to 7))), SnapshotScope.AlignmentLines(true, mapOf(top to 3)))
        val snapshot = Snapshot(SnapshotScope(true, outer, SnapshotScope.AlignmentLines(false, mapOf())))
        LambdaDispatcher(snapshot, 9).invoke(child)
        // Case 9 gathers top=3 from the child's own alignment lines and side=7 from an ancestor
        // owner's map.
        assertEquals(mapOf(top to 3, side to 7), snapshot.results)
    }

    @Test
    fun connectionClosedAndTypefaceRequest() {
        var empty = 0
        val set = platform.WeakListenerSet { empty++ }
        val listener = input.InputConnectionListener(null)
        set.refs.add(listener)
        LambdaDispatcher(set, 13).invoke(listener)
        // Case 13 removes the listener, and the set emptying triggers its callback once.
        assertTrue(set.refs.isEmpty() && empty == 1)

        val holder = requests.RequestHolder { it.fontFamily to it.fontWeight }
        val request = app.fonts.TypefaceRequest(app.fonts.DefaultFontFamily, app.fonts.FontWeight(700), 0, 1, null)
        // Case 17 passes the request to the holder's function, which here yields null for the
        // default family and keeps weight 700.
        assertEquals(null to app.fonts.FontWeight(700), LambdaDispatcher(holder, 17).invoke(request))
    }

    @Test
    fun navigation() {
        val names = navigation.NavEntryList(listOf("id"), lazy { mapOf("q" to navigation.NavEntry(listOf("page"))) }, lazy { listOf("frag") })
        // Case 21 returns false for names found in the direct list, the lazy map's entries or the
        // lazy list, and true otherwise.
        assertEquals(listOf(false, false, false, true), listOf("id", "page", "frag", "other").map { LambdaDispatcher(names, 21).invoke(it) })
        val saved = Bundle().apply {
            putIntArray("android-support-nav:controller:backStackDestIds", intArrayOf(1, 2))
            putStringArrayList("android-support-nav:controller:backStackIds", arrayListOf("a", "b"))
        }
        val controller = LambdaDispatcher(RuntimeEnvironment.getApplication(), 22).invoke(saved) as navhost.NavControllers
        // Case 22 restores a controller whose destination ids are paired with the back stack ids
        // by position.
        assertEquals(mapOf(1 to "a", 2 to "b"), controller.backStackIds)
    }

    @Test
    fun failureHandlers() {
        val loader = loader.Loader()
        runBlocking {
            val job = launch { suspendCancellableCoroutine<Unit> { loader.continuation = it } }
            // Lets the job reach its suspension, so the continuation is stored before the
            // cancellation arrives.
            yield()
            LambdaDispatcher(loader, 7).invoke(CancellationException())
            job.join()
            assertTrue(job.isCancelled && loader.continuation == null)
        }
        var closed = 0
        val state = state.LoadStateHolder { handles.Handle { closed++ } }
        LambdaDispatcher(state, 20).invoke(null)
        state.connection.value
        LambdaDispatcher(state, 20).invoke(Exception())
        // After connection is read, the failure closes that handle exactly once and leaves the
        // state as LoadStateValue.
        assertTrue(closed == 1 && state.state.value is state.LoadStateValue)

        val futures = List(3) { FutureHolder() }
        // Case 26 rejects a null failure, cancels the future on CancellationException, and
        // otherwise fails it.
        assertThrows(IllegalArgumentException::class.java) { LambdaDispatcher(futures[0], 26).invoke(null) }
        LambdaDispatcher(futures[1], 26).invoke(CancellationException())
        LambdaDispatcher(futures[2], 26).invoke(RuntimeException(Error("cause")))
        assertTrue(futures[1].future.isCancelled)
        // The stored cause is the inner Error, not its RuntimeException wrapper, so its message is
        // just cause.
        assertEquals("cause", assertThrows(java.util.concurrent.ExecutionException::class.java) { futures[2].future.get() }.cause!!.message)
    }

    @Test
    fun smallLambdas() {
        val task = loading.LoadTask()
        // Case 23 answers true for an event carrying the same task.
        assertEquals(true, LambdaDispatcher(task, 23).invoke(loading.LoadEvent(task)))
    }
}
