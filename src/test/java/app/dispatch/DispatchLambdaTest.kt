/*
 * Checks many DispatchLambda kinds, each picked by the int passed with a payload and run through
 * invoke(). The run helper builds and invokes in one step. Cases cover layout placement, owner
 * dispatch, layer updates, shader sizing, input and popup helpers, a SQLite helper, version
 * ordering, serialization descriptors, app restart, a share authority, paging events and several
 * small factories.
 */
package app.dispatch

import android.content.Intent
import android.graphics.RectF
import android.view.View
import android.view.inputmethod.*
import brush.SizedShaderCache
import com.omega.graya.MainActivity
import coroutines.CancellableJob
import database.*
import descriptors.*
import events.EventSource
import geometry.PackedSize
import input.*
import kotlinx.coroutines.Job
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import paging.*
import popup.PopupWindowLayout
import serializers.OpenSerializer
import tasks.TaskController
import versions.Version
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun run(payload: Any?, kind: Int) = DispatchLambda(payload, kind).invoke()

    @Test
    fun placeOrderBookkeeping() {
        val parent = LayoutElement(null)
        val first = LayoutElement(parent)
        val second = LayoutElement(parent)
        first.layoutState.measureDelegate.placeOrder = 0
        second.layoutState.measureDelegate.placeOrder = 1
        // The parent's placement places only the second child, so the first child is not placed in
        // this pass.
        parent.layoutState.measureDelegate.inner.placement = { second.place() }
        run(parent.layoutState.measureDelegate, 0)
        // An unplaced child gets placeOrder Int.MAX_VALUE, the placed child is renumbered from 1
        // to 0, and the parent's stage ends FINISHED.
        assertEquals(listOf(Int.MAX_VALUE, 0, false, true, LayoutStage.FINISHED), listOf(first.placeOrder(), second.placeOrder(),
            first.layoutState.measureDelegate.isPlaced, second.layoutState.measureDelegate.isPlaced, parent.layoutState.measureDelegate.stage))
        assertTrue(parent.needsLayout && parent.needsDraw)
    }

    @Test
    fun ownerDispatchAndLayerUpdate() {
        val state = LayoutElement(null).layoutState
        val dispatched = ArrayList<Any?>()
        state.attachedOwner = LayoutState.Owner { dispatched.add(it) }
        // Kind 1 hands the state's node to the attached owner.
        run(state, 1)
        assertEquals(listOf<Any?>(state.node), dispatched)

        // The outer layer block sets a size built from 10 and 20; kind 2 runs it and derives the
        // outline bounds from that size.
        val outer = Coordinator(null).apply { layerBlock = { it.size = lp.f0_2.e(10f, 20f) } }
        run(Coordinator(outer), 2)
        assertEquals(RectF(0f, 0f, 10f, 20f), outer.layerOutline!!.bounds)
    }

    @Test
    fun brushShaderNeedsAKnownSize() {
        val factory = SizedShaderCache.Factory { "shader ${PackedSize.d(it)}" }
        val shader = { size: Long -> run(SizedShaderCache(y1.q3_2.Value(PackedSize(size)), factory), 8) }
        // Kind 8 returns null for the first constant and for the (0, 5) value; only (4, 5) yields
        // a shader from the factory.
        assertEquals(listOf(null, null, "shader 4.0"), listOf(9205357640488583168L, lp.f0_2.e(0f, 5f), lp.f0_2.e(4f, 5f)).map(shader))
    }

    @Test
    fun inputAndPopup() {
        val view = View(app)
        // Kinds 6 and 7 return the view's input method manager and a base input connection.
        assertTrue(run(InputViewHolder(view), 6) is InputMethodManager)
        assertTrue(run(InputConnectionHost(view), 7) is BaseInputConnection)
        // Kind 9 returns true when the popup is given a non-null second argument and false when it
        // is null.
        assertEquals(true, run(PopupWindowLayout(Coordinator(null), 5L), 9))
        assertEquals(false, run(PopupWindowLayout(Coordinator(null), null), 9))
    }

    @Test
    fun sqliteHelperWithWriteAheadLogging() {
        val callback = DatabaseOpenHelper.Callback(1, { it.execSQL("CREATE TABLE t (x INTEGER)") })
        // Kind 18 builds the open helper; the database file is placed in noBackupFilesDir, not the
        // default databases folder.
        val helper = run(DatabaseHelperFactory(app, "app.db", callback, true, false, true), 18) as DatabaseOpenHelper
        assertEquals(java.io.File(app.noBackupFilesDir, "app.db").absolutePath, helper.databaseName)
        assertTrue(helper.writableDatabase.isWriteAheadLoggingEnabled)
        helper.close()
    }

    @Test
    fun versionOrderingKey() {
        // The expected key is 1·2^64 + 2·2^32 + 3, so major, minor and patch sit in separate
        // fields and compare in that order.
        assertEquals(BigInteger("18446744082299486211"), run(Version(1, 2, 3), 19))
    }

    @Test
    fun serializationDescriptors() {
        // Kind 28 wraps the serializer's descriptor in a contextual one with a polymorphic serial
        // name and type/value elements.
        val descriptor = run(OpenSerializer(String::class), 28) as ContextualDescriptor
        assertEquals("kotlinx.serialization.Polymorphic<String>", descriptor.serialName)
        assertEquals(listOf("type", "value"), descriptor.elementNames)
        val built = descriptor.original as BuiltDescriptor
        // The built descriptor's hash is computed from itself and its type parameters.
        assertEquals(common.Functions.computeFor(built, built.typeParameters), built.hashCode())
    }

    @Test
    fun appRestart() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Kind 21 restarts by launching MainActivity with FLAG_ACTIVITY_CLEAR_TOP and no explicit
        // package.
        run(activity, 21)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(MainActivity::class.java.name, Intent.FLAG_ACTIVITY_CLEAR_TOP, null), listOf(intent.component!!.className, intent.flags, intent.`package`))
    }

    @Test
    fun shareProviderAuthority() {
        // Kind 25 returns the provider authority string.
        assertEquals("com.omega.graya.flutter.share_provider", run(share.plugin.SharePlusManager(app, share.success.ShareSuccessManager()), 25))
    }

    @Test
    fun pagingRefreshEvent() {
        val holder = LoadStateHolder()
        val events = (holder.store.current as LoadEventLog).entries.events
        events.add(LoadUpdate(LoadType.REFRESH))
        // Kind 14 returns an event only while the newest one is a refresh; once an append is added
        // on top, it returns null.
        assertSame(events[0], run(holder, 14))
        events.add(LoadUpdate(LoadType.APPEND))
        assertNull(run(holder, 14))
    }

    @Test
    fun smallFactories() {
        val controller = TaskController()
        var ran = false
        controller.pending.add(Runnable { ran = true })
        // Kind 13 runs the controller's pending runnables, kind 15 cancels the wrapped job, and
        // kind 16 emits Unit into the source's replay cache.
        run(controller, 13)
        val job = Job().also { run(CancellableJob(it), 15) }
        val source = EventSource().also { run(it, 16) }
        assertTrue(ran && job.isCancelled && source.channel.events.replayCache == listOf(Unit))
        // Kind 20 returns an array of the given size, kind 26 an iterator over an array, and kind
        // 27 its payload unchanged.
        assertEquals(3, (run(arrayOfNulls<schema.SchemaEntry>(3), 20) as Array<*>).size)
        assertEquals("a", (run(arrayOf<Any?>("a"), 26) as Iterator<*>).next())
        assertSame(controller, run(controller, 27))
    }
}
