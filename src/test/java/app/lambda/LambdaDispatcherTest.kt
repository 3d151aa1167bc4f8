package app.lambda

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.os.Bundle
import android.os.CancellationSignal
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import app.fonts.FontWeight
import app.fonts.TypefaceRequest
import chain.NodeChain
import events.EventArgs
import events.EventHandler
import futures.FutureHolder
import graphics.GraphicsLayerState
import graphics.Layer
import input.InputConnectionListener
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.yield
import layers.LayerSpec
import loader.Loader
import navigation.NavBackStackEntryState
import navigation.NavEntry
import navigation.NavEntryList
import navhost.NavControllers
import node.NodeOwner
import node.Snapshot
import node.SnapshotScope
import node.TraversalAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.OnceCallback
import platform.WeakListenerSet
import records.Record
import records.RecordHandle
import records.RecordLedger
import render.RenderScope
import requests.RequestHolder
import state.LoadStateHolder
import state.LoadStateValue

@RunWith(RobolectricTestRunner::class)
class LambdaDispatcherTest {
    @Test
    fun snapshotObservation() {
        val holder = SessionHolder().apply { session = SessionHolder.Session("scope", 3) }
        LambdaDispatcher(holder, 0).invoke("state")
        assertEquals(3, holder.session!!.map["scope"]!!["state"])
        holder.done = true
        LambdaDispatcher(holder, 0).invoke("later")
        assertNull(holder.session!!.bucket!!["later"])

        var emits = 0
        OnceCallback.scheduled.set(false)
        repeat(2) { LambdaDispatcher(emit.Emitter { emits++ }, 11).invoke(null) }
        assertEquals(1, emits)
    }

    @Test
    fun layerPropertiesAndDrawing() {
        val state = GraphicsLayerState().apply { density = 2.5f }
        LambdaDispatcher(ShadowGraphicsLayerElement(ShadowGraphicsLayerElement.Elevation(4f), "shape", true, 1L, 2L), 2).invoke(state)
        assertEquals(10f, state.shadowElevation)
        assertTrue(state.clip && state.spotShadowColor == 2L)
        val layer = GraphicsLayerState()
        LambdaDispatcher(Layer(translationX = 5f, compositingStrategy = 1), 3).invoke(layer)
        assertEquals(5f, layer.translationX)
        assertEquals(8 or 0x8000, layer.mutatedFields)

        val canvas = Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        val saves = ArrayList<Int>()
        val spec = LayerSpec(Path().apply { addCircle(2f, 2f, 1f, Path.Direction.CW) }, true, true) { saves += canvas.saveCount }
        LambdaDispatcher(spec, 4).invoke(RenderScope(canvas, null))
        LambdaDispatcher(LayerSpec(null, true, true) { saves += canvas.saveCount }, 4).invoke(RenderScope(canvas, null))
        assertEquals(listOf(2, 1), saves)
        assertEquals(1, canvas.saveCount)
        val drawn = ArrayList<Any?>()
        LambdaDispatcher(platform.LayoutListenerHolder { c, l -> drawn += l }, 12).invoke(RenderScope(canvas, "layer"))
        LambdaDispatcher({ c: Any?, l: Any? -> drawn += c } as (Any?, Any?) -> Any?, 14).invoke(graphics.LayoutNode())
        assertEquals("layer", drawn[0])
    }

    @Test
    fun layoutTreeInternals() {
        val (a, b, c) = List(3) { NodeChain(NodeChain.Node(it != 2)) }
        a.next = b; b.previous = a; b.next = c; c.previous = b
        assertEquals(TraversalAction.ContinueTraversal, LambdaDispatcher(chain.LayoutNodeRef(), 1).invoke(a))
        assertTrue(a.next == null && b.next == null && b.previous == null && c.previous === b)
        assertEquals(TraversalAction.SkipSubtreeAndContinueTraversal, LambdaDispatcher(null, 1).invoke(c))

        val disposed = ArrayList<String>()
        val ledger = RecordLedger(listOf("a", "b", "c"), 2)
        val results = listOf("b", "c", "z").map { key -> LambdaDispatcher(ledger, 8).invoke(mapOf(key to RecordHandle { disposed += key }).entries.first()) }
        assertEquals(listOf(false, true, true), results)
        assertEquals(listOf("c", "z"), disposed)

        val (top, side) = Record() to Record()
        val outer = NodeOwner(null)
        val middle = NodeOwner(outer, mapOf(side to 7))
        val child = SnapshotScope(true, NodeOwner(middle), SnapshotScope.AlignmentLines(true, mapOf(top to 3)))
        val snapshot = Snapshot(SnapshotScope(true, outer, SnapshotScope.AlignmentLines(false, mapOf())))
        LambdaDispatcher(snapshot, 9).invoke(child)
        assertEquals(mapOf(top to 3, side to 7), snapshot.results)
        assertTrue(!child.alignmentLines().dirty)
    }

    @Test
    fun connectionClosed() {
        var empty = 0
        val set = WeakListenerSet { empty++ }
        val listener = InputConnectionListener(null)
        set.refs.add(listener)
        LambdaDispatcher(set, 13).invoke(listener)
        assertTrue(set.refs.isEmpty())
        assertEquals(1, empty)
    }

    @Test
    fun typefaceRequest() {
        val holder = RequestHolder { it.fontFamily to it.fontWeight }
        val result = LambdaDispatcher(holder, 17).invoke(TypefaceRequest(app.fonts.DefaultFontFamily, FontWeight(700), 0, 1, null))
        assertEquals(null to FontWeight(700), result)
    }

    @Test
    fun navigation() {
        val names = NavEntryList(listOf("id"), lazy { mapOf("q" to NavEntry(listOf("page"))) }, lazy { listOf("frag") })
        assertEquals(listOf(false, false, false, true), listOf("id", "page", "frag", "other").map { LambdaDispatcher(names, 21).invoke(it) })

        val saved = Bundle().apply {
            putIntArray("android-support-nav:controller:backStackDestIds", intArrayOf(1, 2))
            putStringArrayList("android-support-nav:controller:backStackIds", arrayListOf("a", "b"))
            putStringArrayList("android-support-nav:controller:backStackStates", arrayListOf("s"))
            putParcelableArray("android-support-nav:controller:backStackStates:s", arrayOf(NavBackStackEntryState("e1"), NavBackStackEntryState("e2")))
            putBoolean("android-support-nav:controller:deepLinkHandled", true)
        }
        val controller = LambdaDispatcher(RuntimeEnvironment.getApplication(), 22).invoke(saved) as NavControllers
        assertEquals(mapOf(1 to "a", 2 to "b"), controller.backStackIds)
        assertEquals(listOf("e1", "e2"), controller.backStackStates["s"]!!.map { it.id })
        assertTrue(controller.deepLinkHandled)
    }

    @Test
    fun failureHandlers() {
        val loader = Loader()
        var waiter: CancellableContinuation<Unit>? = null
        runBlocking {
            val job = launch { suspendCancellableCoroutine<Unit> { waiter = it; loader.continuation = it } }
            yield()
            LambdaDispatcher(loader, 7).invoke(CancellationException("x"))
            job.join()
        }
        assertTrue(waiter!!.isCancelled && loader.continuation == null)

        val signal = CancellationSignal()
        LambdaDispatcher(signal, 15).invoke(null)
        assertTrue(!signal.isCanceled)
        LambdaDispatcher(signal, 15).invoke(Exception())
        assertTrue(signal.isCanceled)

        var closed = 0
        val state = LoadStateHolder { handles.Handle { closed++ } }
        LambdaDispatcher(state, 20).invoke(null)
        assertEquals(0, closed)
        state.connection.value
        LambdaDispatcher(state, 20).invoke(Exception("e"))
        assertTrue(closed == 1 && state.state.value is LoadStateValue)

        val futures = List(3) { FutureHolder() }
        assertThrows(IllegalArgumentException::class.java) { LambdaDispatcher(futures[0], 26).invoke(null) }
        LambdaDispatcher(futures[1], 26).invoke(CancellationException())
        LambdaDispatcher(futures[2], 26).invoke(RuntimeException(Error("cause")))
        assertTrue(futures[1].future.isCancelled)
        assertEquals("cause", assertThrows(ExecutionException::class.java) { futures[2].future.get() }.cause!!.message)

        val calls = ArrayList<Any?>()
        LambdaDispatcher(jobs.PipelineHolder(pipeline.GraphicsPipeline { calls += "pipeline" }), 24).invoke(null)
        LambdaDispatcher(loading.Completer { calls += "complete" }, 25).invoke(null)
        LambdaDispatcher(cancellation.Cancellable { calls += it }, 27).invoke(null)
        assertEquals(listOf("pipeline", "complete", false), calls)
    }

    @Test
    fun smallLambdas() {
        val handler = EventHandler()
        val order = ArrayList<Any>()
        handler.listener = { order += handler.handled.size }
        LambdaDispatcher(handler, 6).invoke(EventArgs())
        assertEquals(listOf(1), order)
        val record = registry.RegistryRecord()
        LambdaDispatcher(registry.RegistryEntry("v"), 16).invoke(record)
        assertEquals("v", record.value)
        val task = loading.LoadTask()
        assertEquals(true, LambdaDispatcher(task, 23).invoke(loading.LoadEvent(task)))
        val views = views.ViewCollectionHolder()
        assertEquals(listOf("v1"), LambdaDispatcher(views, 28).invoke(arrayListOf("v1")))
        val list = intArrayOf(1).asList()
        assertEquals("(this Collection)", LambdaDispatcher(list, 5).invoke(list))
        assertEquals("2", LambdaDispatcher(list, 5).invoke(2))
    }
}
