package app.dispatch

import android.content.Intent
import android.graphics.RectF
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import brush.SizedShaderCache
import com.omega.graya.MainActivity
import coroutines.CancellableJob
import database.DatabaseHelperFactory
import database.DatabaseOpenHelper
import descriptors.BuiltDescriptor
import descriptors.ContextualDescriptor
import events.EventSource
import geometry.PackedSize
import input.InputConnectionHost
import input.InputViewHolder
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paging.LoadEventLog
import paging.LoadStateHolder
import paging.LoadType
import paging.LoadUpdate
import popup.PopupWindowLayout
import serializers.OpenSerializer
import tasks.TaskController
import versions.Version
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun size(width: Float, height: Float) = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

    @Test
    fun placeOrderBookkeeping() {
        val parent = LayoutElement(null)
        val first = LayoutElement(parent)
        val second = LayoutElement(parent)
        first.layoutState.measureDelegate.placeOrder = 0
        second.layoutState.measureDelegate.placeOrder = 1
        parent.layoutState.measureDelegate.inner.placement = { second.place() }
        DispatchLambda(parent.layoutState.measureDelegate, 0).invoke()
        assertEquals(listOf(Int.MAX_VALUE, 0), listOf(first.placeOrder(), second.placeOrder()))
        assertEquals(listOf(false, true), listOf(first.layoutState.measureDelegate.isPlaced, second.layoutState.measureDelegate.isPlaced))
        assertTrue(parent.needsLayout && parent.needsDraw)
        assertEquals(LayoutStage.FINISHED, parent.layoutState.measureDelegate.stage)
    }

    @Test
    fun ownerDispatchAndLayerUpdate() {
        val state = LayoutElement(null).layoutState
        val dispatched = ArrayList<Any?>()
        state.attachedOwner = LayoutState.Owner { dispatched.add(it) }
        DispatchLambda(state, 1).invoke()
        assertEquals(listOf<Any?>(state.node), dispatched)

        val outer = Coordinator(null).apply { layerBlock = { it.size = size(10f, 20f) } }
        DispatchLambda(Coordinator(outer), 2).invoke()
        assertEquals(RectF(0f, 0f, 10f, 20f), outer.layerOutline!!.bounds)
    }

    @Test
    fun brushShaderNeedsAKnownSize() {
        val factory = SizedShaderCache.Factory { "shader ${PackedSize.d(it)}" }
        val state = y1.q3_2.Value(PackedSize(9205357640488583168L))
        assertNull(DispatchLambda(SizedShaderCache(state, factory), 8).invoke())
        state.value = PackedSize(size(0f, 5f))
        assertNull(DispatchLambda(SizedShaderCache(state, factory), 8).invoke())
        state.value = PackedSize(size(4f, 5f))
        assertEquals("shader 4.0", DispatchLambda(SizedShaderCache(state, factory), 8).invoke())
    }

    @Test
    fun inputAndPopup() {
        val view = View(app)
        assertTrue(DispatchLambda(InputViewHolder(view), 6).invoke() is InputMethodManager)
        assertTrue(DispatchLambda(InputConnectionHost(view), 7).invoke() is BaseInputConnection)
        assertEquals(true, DispatchLambda(PopupWindowLayout(Coordinator(null), 5L), 9).invoke())
        assertEquals(false, DispatchLambda(PopupWindowLayout(Coordinator(null), null), 9).invoke())
    }

    @Test
    fun sqliteHelperWithWriteAheadLogging() {
        val callback = DatabaseOpenHelper.Callback(1, { it.execSQL("CREATE TABLE t (x INTEGER)") })
        val helper = DispatchLambda(DatabaseHelperFactory(app, "app.db", callback, true, false, true), 18).invoke() as DatabaseOpenHelper
        assertEquals(java.io.File(app.noBackupFilesDir, "app.db").absolutePath, helper.databaseName)
        assertTrue(helper.writableDatabase.isWriteAheadLoggingEnabled)
        helper.close()
    }

    @Test
    fun versionOrderingKey() {
        assertEquals(BigInteger("18446744082299486211"), DispatchLambda(Version(1, 2, 3), 19).invoke())
    }

    @Test
    fun serializationDescriptors() {
        val descriptor = DispatchLambda(OpenSerializer(String::class), 28).invoke() as ContextualDescriptor
        assertEquals("kotlinx.serialization.Polymorphic<String>", descriptor.serialName)
        assertEquals(listOf("type", "value"), descriptor.elementNames)
        val built = descriptor.original as BuiltDescriptor
        assertEquals(common.Functions.computeFor(built, built.typeParameters), built.hashCode())
    }

    @Test
    fun appRestart() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        DispatchLambda(activity, 21).invoke()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.flags)
        assertNull(intent.`package`)
    }

    @Test
    fun shareProviderAuthority() {
        val manager = share.plugin.SharePlusManager(app, share.success.ShareSuccessManager())
        assertEquals("com.omega.graya.flutter.share_provider", DispatchLambda(manager, 25).invoke())
    }

    @Test
    fun pagingRefreshEvent() {
        val holder = LoadStateHolder()
        val events = (holder.store.current as LoadEventLog).entries.events
        events.add(LoadUpdate(LoadType.REFRESH))
        assertSame(events[0], DispatchLambda(holder, 14).invoke())
        events.add(LoadUpdate(LoadType.APPEND))
        assertNull(DispatchLambda(holder, 14).invoke())
    }

    @Test
    fun smallFactories() {
        val controller = TaskController()
        var ran = false
        controller.pending.add(Runnable { ran = true })
        DispatchLambda(controller, 13).invoke()
        val job = Job()
        DispatchLambda(CancellableJob(job), 15).invoke()
        val source = EventSource()
        DispatchLambda(source, 16).invoke()
        assertTrue(ran && job.isCancelled)
        assertEquals(listOf<Any?>(Unit), source.channel.events.replayCache)
        assertEquals(3, (DispatchLambda(arrayOfNulls<schema.SchemaEntry>(3), 20).invoke() as Array<*>).size)
        assertEquals("a", (DispatchLambda(arrayOf<Any?>("a"), 26).invoke() as Iterator<*>).next())
        assertSame(controller, DispatchLambda(controller, 27).invoke())
    }
}
