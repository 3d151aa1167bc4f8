/*
 * Tests DelegateHolder, whose constructor overload and integer argument pick what it wraps and
 * which methods apply. Each test builds one or a few variants and checks an observable effect: an
 * option on a config, the wrapped state, a callback, the Robolectric package manager or a
 * handler's message queue.
 */
package mlkit

import android.content.pm.*
import android.net.Uri
import android.os.*
import androidx.camera.core.impl.u0_2
import androidx.profileinstaller.ProfileInstallReceiver
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import org.robolectric.util.ReflectionHelpers.callStaticMethod
import options.TargetOptions.*
import playback.*
import state.*

@RunWith(RobolectricTestRunner::class)
class DelegateHolderTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun cameraConfigGetsItsTargetClassAndName() {
        val holder = DelegateHolder(8)
        // Kind 8 sets TARGET_CLASS to core.CameraUseCase, and the derived TARGET_NAME starts with
        // that class name and a dash.
        assertEquals(core.CameraUseCase::class.java, holder.mutableConfig.retrieveOption(TARGET_CLASS))
        assertTrue((holder.useCaseConfig.config.retrieveOption(TARGET_NAME) as String).startsWith("core.CameraUseCase-"))
        // A config whose TARGET_CLASS is already set to String is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { DelegateHolder(u0_2.b().apply { e(TARGET_CLASS, String::class.java) }) }
    }

    @Test
    fun fontsQueryWithoutProviderAndInsetsBySdk() {
        val uri = Uri.parse("content://no.fonts/q")
        // No provider serves this authority, so the query gives null even after close.
        assertNull(DelegateHolder(app, uri).apply { close() }.query(uri, null, null))
        // Kind 14 wraps an InsetsBuilderApi30, and building it gives non-null insets.
        assertTrue(DelegateHolder(14).delegate is insets.InsetsBuilderApi30)
        assertNotNull(DelegateHolder(14).buildInsets().insets)
    }

    @Test
    fun loadStateAdvancesOnlyForward() {
        val holder = DelegateHolder(15)
        val done = FinalState()
        // Updates go 5, 3, final, 9, and the holder ends on the final state even though progress 9
        // comes after it.
        for (s in listOf(ProgressState(5), ProgressState(3), done, ProgressState(9))) holder.updateState(s)
        assertSame(done, holder.state)
        val odd = DelegateHolder(flow.StateStreamImpl(LoadState(1)), 15)
        // An IdleState update against a stream holding a LoadState falls through every when branch
        // and throws NoWhenBranchMatchedException.
        assertThrows(NoWhenBranchMatchedException::class.java) { odd.updateState(IdleState.INSTANCE) }
    }

    @Test
    fun emojiFontRequestCarriesTheSigners() {
        val info = PackageInfo().apply { packageName = "f"; signingInfo = Shadow.newInstanceOf(SigningInfo::class.java) }
        shadowOf(info.signingInfo).setSignatures(arrayOf(Signature("0102")))
        shadowOf(app.packageManager).installPackage(info)
        val spec = DelegateHolder().createEmojiFontRequest(ProviderInfo().apply { authority = "a"; packageName = "f" }, app.packageManager)
        // The request carries the provider's authority and package and the fixed query. Its first
        // certificate starts with byte 1, from the signature string 0102.
        assertEquals("a f emojicompat-emoji-font 1", "${spec.authority} ${spec.packageName} ${spec.query} ${spec.certificates[0][0][0]}")
    }

    @Test
    fun mediaPeriodIsPreparedByTheLastWrapper() {
        val calls = mutableListOf<Any?>()
        val group = MediaPeriodGroup(object : PeriodCallback {
            override fun onPrepared(g: MediaPeriodGroup) { calls += g.trackGroups.length }
            override fun onContinueLoading(source: media.LoadableSource?) { calls += source }
        }, arrayOf(2, 3).map { StreamWrapper().apply { trackGroups = media.TrackGroups(arrayOfNulls(it)) } }.toTypedArray())
        val holder = DelegateHolder(group)
        // The first finishBatchUpdate must not call back. After the second, onPrepared reports 2 +
        // 3 = 5 track groups, so the group waits for both wrappers.
        holder.finishBatchUpdate()
        assertTrue(calls.isEmpty())
        holder.finishBatchUpdate()
        holder.onContinueLoading(null)
        assertEquals(listOf(5, group), calls)
    }

    @Test
    fun loadersRewinderFutureChainAndServiceBundle() {
        // Over assets, kind 28 builds an AssetHandler, and its fetcher for "a" has kind 1.
        assertTrue(DelegateHolder(app.assets, 28).build(null) is loader.AssetHandler)
        assertEquals(1, DelegateHolder(app.assets, 28).createFetcher(app.assets, "a").kind)
        val uris = loader.AssetHandler(null, null)
        assertSame(uris, (DelegateHolder(app.resources, 0).build { _, _ -> uris } as loader.ResourceUriLoader).uriLoader)
        assertSame(app, DelegateHolder(app, 20).data)
        val chain = DelegateHolder(async.ChainedFuture(), 23).apply { attachCompleter(futures.ResultCompleter()) }
        // A second completer on the same chain throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { chain.attachCompleter(futures.ResultCompleter()) }
        val t = ticket.Ticket()
        // The ServiceBundle built by kind 7 carries the ticket passed as the lookup's last
        // argument.
        assertSame(t, (DelegateHolder(inject.ComponentLookup(null, null, null, null, null, null, t), 7).get() as service.ServiceBundle).ticket)
    }

    @Test
    fun profileInstallResultAndMenuHover() {
        val receiver = ProfileInstallReceiver()
        // A pending result is attached because a receiver can only take a result code while one is
        // set.
        receiver.pendingResult = callStaticMethod(org.robolectric.shadows.ShadowBroadcastPendingResult::class.java, "create",
            from(Int::class.java, 0), from(String::class.java, null), from(Bundle::class.java, null), from(Boolean::class.java, true))
        DelegateHolder(receiver, 21).onResult(12, null)
        assertEquals(12, receiver.resultCode)
        val handler = Handler(Looper.getMainLooper())
        val menu = support.MenuModel()
        val holder = DelegateHolder(support.CascadingPopup(handler).apply { showingMenus += support.MenuInfo(menu) }, 22)
        // Hovering over a showing menu posts a message tagged with that menu, and leaving it
        // removes that message again.
        holder.onItemHoverEnter(menu, null)
        assertTrue(handler.hasMessages(0, menu))
        holder.onItemHoverExit(menu, null)
        assertFalse(handler.hasMessages(0, menu))
    }
}
