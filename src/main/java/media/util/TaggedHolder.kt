/*
 * Wraps one payload picked by the constructor, plus a kind number, and serves many unrelated
 * interfaces by casting that payload to the type each method expects. Constructors choose queues,
 * lists, option bundles, parse buffers, provider clients, class loaders, markable streams or
 * camera quirks. The companion builds holders for camera config options, dynamic range profiles
 * and accessibility ranges. Payload is the only state and every method shares it, so a holder must
 * only receive calls that match its payload. Order matters in places: the stream is marked at
 * construction before resetAndGet, and setFuture succeeds once.
 */
package media.util

import adapter.ConsumerHandler
import adapter.Subscription
import android.app.Activity
import android.content.ContentProviderClient
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.util.SparseArray
import android.view.MenuItem
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.menu.MenuBuilder
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.Quirks
import buffers.BytePool
import byteloading.ByteLoader
import callbacks.ResultCallback
import capture.CaptureSession
import capture.ConfigListener
import capture.OnConfigured
import capture.SessionRepository
import characteristics.CharacteristicsCompat
import completion.Completer
import completion.CompleterResolver
import configs.MutableConfigSource
import consumers.LayoutConsumer
import dynamicrange.DynamicRangeDefaults
import dynamicrange.ProfilesWrapper
import errors.ErrorInfo
import extractor.PeekableInput
import failure.ErrorThrower
import frames.FrameProcessor
import framing.FrameFilter
import futures.ListFuture
import handles.Handle
import holding.Holder
import id3.Id3TagDecoder
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Queue
import java.util.concurrent.atomic.AtomicBoolean
import loaders.ByteConverter
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.ResourceLoader
import loaders.ResourceSources
import loading.LoadingSource
import metadata.MetadataEntries
import parsing.ParsableBytes
import pathnodes.Close
import pathnodes.Cubic
import pathnodes.CubicTo
import pathnodes.CurveTo
import pathnodes.HorizontalLine
import pathnodes.HorizontalTo
import pathnodes.LineTo
import pathnodes.MoveTo
import pathnodes.QuadTo
import pathnodes.RelativeHorizontalTo
import pathnodes.RelativeLineTo
import pathnodes.VerticalTo
import pooling.EntryCache
import pooling.PoolEntry
import precondition.Checks
import quirk.SessionCloseQuirk
import results.MethodResult
import rewinding.Rewinder
import streams.MarkableStream
import tagging.Tagged

/** Holds a single payload whose meaning depends on [kind]. */
open class TaggedHolder : ContentQueryWrapper, MenuBuilder.Callback, MutableConfigSource, ResultCallback,
    CompleterResolver, Tagged, ErrorThrower, Holder, Rewinder, ByteConverter, LoaderFactory {

    /**
     * Set by every constructor, but only createDelegate branches on it; other methods cast payload
     * directly, so calling one on a holder of another kind fails with ClassCastException.
     */
    @JvmField
    val kind: Int

    /**
     * Never reassigned after construction; mutable payloads such as the queue, list or bundle are
     * changed in place.
     */
    @JvmField
    val payload: Any?

    constructor() {
        kind = 14
        payload = AtomicBoolean(false)
    }

    constructor(kind: Int) {
        this.kind = kind
        // Unlisted kinds fall back to an empty MutableOptionsBundle, which createWithListener
        // (kind 6), getConfig and build rely on.
        payload = when (kind) {
            25 -> ArrayDeque<Any?>()
            10 -> ArrayList<Any?>(32)
            17 -> SparseArray<Any?>()
            19 -> ParsableBytes(10)
            // Null only fits the Any? constructor, so this payload is a kind-27 holder wrapping an
            // EntryCache, which createDelegate later passes to ByteLoader.
            29 -> TaggedHolder(null)
            else -> MutableOptionsBundle.create()
        }
    }
    
    constructor(context: Context, uri: Uri) {
        kind = 12
        // The unstable client is null when no provider matches the uri; query and close both
        // accept that.
        payload = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }
    
    constructor(quirks: Quirks, kind: Int) {
        this.kind = kind
        payload = when (kind) {
            // The else branch stores null when the quirk is absent, and onSessionConfigured then
            // skips its notifications.
            8 -> TaggedValue(quirks, 7)
            else -> quirks.get(SessionCloseQuirk::class.java)
        }
    }

    constructor(handle: Handle) {
        kind = 11
        payload = handle
    }

    constructor(stream: InputStream, pool: BytePool) {
        kind = 24
        payload = MarkableStream(stream, pool)
        (payload as MarkableStream).mark(5242880)
    }

    constructor(classLoader: ClassLoader) {
        kind = 22
        payload = classLoader
    }

    constructor(ignored: Any?) {
        kind = 27
        // EntryCache receives the holder while its constructor is still running.
        payload = EntryCache(this)
    }

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }
    
    @Throws(ClassNotFoundException::class)
    fun loadConsumerClass(): Class<*> {
        // Loaded through the payload loader so the proxy implements the Consumer type that the
        // component's methods expect.
        return (payload as ClassLoader).loadClass("java.util.function.Consumer")
    }
    
    fun addLayoutListener(
        component: Any,
        clazz: kotlin.jvm.internal.e_2,
        activity: Activity,
        consumer: LayoutConsumer
    ): Subscription {
        val handler = ConsumerHandler(clazz, consumer)
        // The proxy implements Consumer and routes each call to handler, which was built with
        // clazz and consumer.
        val proxy = Proxy.newProxyInstance(payload as ClassLoader, arrayOf(loadConsumerClass()), handler)
        component.javaClass.getMethod("addWindowLayoutInfoListener", Activity::class.java, loadConsumerClass())
            .invoke(component, activity, proxy)
        // The remove method is looked up now and returned with the same proxy instance, so the
        // Subscription can later unregister exactly what was added.
        val method = component.javaClass.getMethod("removeWindowLayoutInfoListener", loadConsumerClass())
        return Subscription(method, component, proxy)
    }
    
    override fun awaitCompletion() {
        // maybeThrowError may throw on its own; if it returns, a stored fatalError is rethrown
        // instead.
        val error = (payload as LoadingSource).run {
            loader.maybeThrowError()
            fatalError
        }
        if (error != null) {
            throw error
        }
    }
    
    override fun close() {
        (payload as ContentProviderClient?)?.release()
    }
    
    fun reportError(error: ErrorInfo) {
        (payload as MethodResult).error(error.toString(), error.message(), null)
    }
    
    override fun getConfig(): MutableOptionsBundle = payload as MutableOptionsBundle

    fun build(): TaggedValue = TaggedValue(OptionsBundle.from(payload as MutableOptionsBundle), 5)

    override fun query(uri: Uri, projection: Array<out String>?, selectionArgs: Array<out String>?): Cursor? {
        // No client means no provider, so the query yields null rather than throwing.
        val client = payload as ContentProviderClient? ?: return null
        return try {
            client.query(
                uri, projection, "query = ?", selectionArgs,
                /* order= */ null,
                /* cancellationSignal= */ null
            )
        } catch (e: RemoteException) {
            // Remote failures are logged and mapped to null, the same result as a missing client.
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }
    
    override fun setFuture(completer: Completer): Any {
        (payload as ListFuture).apply {
            // A second call fails this check, so a completer is attached at most once.
            Checks.checkState("The result can only set once!", future == null)
            future = completer
        }
        return "ListFuture[$this]"
    }
    
    /**
     * With the close quirk present, sessions listed before this one in creatingSessions get a
     * configure-failed notice before the repository records it, and those before it in
     * openSessions get a close notice after.
     */
    fun onSessionConfigured(session: CaptureSession, creatingSessions: ArrayList<*>, openSessions: ArrayList<*>, manager: OnConfigured) {
        val quirk = payload as SessionCloseQuirk?
        if (quirk != null) {
            // The LinkedHashSet drops duplicate entries while keeping list order.
            LinkedHashSet<CaptureSession>().apply {
                creatingSessions as ArrayList<CaptureSession>
                // Stops at the first entry identical to session; for [a, b, session, c] only a and
                // b are notified, and if session is absent every entry is.
                sessions@ for (earlier in creatingSessions) {
                    if (earlier === session) {  // Identity check against original parameter
                        break@sessions
                    }
                    add(earlier)
                }
                forEach { it.notifyConfigureFailed(it) }
            }
        }
        // Runs whether or not the quirk exists.
        SessionRepository.onConfigured(manager.owner, session)
        if (quirk != null) {
            LinkedHashSet<CaptureSession>().apply {
                openSessions as ArrayList<CaptureSession>
                sessions@ for (earlier in openSessions) {
                    if (earlier === session) {
                        break@sessions
                    }
                    add(earlier)
                }
                forEach { it.notifyClosed(it) }
            }
        }
    }
    
    
    /**
     * Always returns false, leaving item selection unhandled here.
     */
    override fun onMenuItemSelected(
        menu: MenuBuilder,
        item: MenuItem
    ): Boolean = false
    
    override fun onMenuModeChange(menu: MenuBuilder) {
        (payload as ToolbarMenuHost).apply {
            // With the overflow menu showing the panel is reported closed; otherwise it is
            // reported open only when onPreparePanel accepts the menu.
            if (decorToolbar.toolbar.isOverflowMenuShowing) {
            windowCallback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
        } else if (windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
        }
        }
    }
    /**
     * ByteBuffer is the element type that wrapBytes produces.
     */
    override fun getElementClass(): Class<*> = ByteBuffer::class.java

    override fun onFailure(t: Throwable) {
        payload as FrameProcessor
        throw NullPointerException()
    }

    override fun onSuccess(output: Any?) {
        payload as FrameProcessor
        throw NullPointerException()
    }
    
    override fun createDelegate(registry: LoaderRegistry): Loader {
        return when(kind) {
            // Kind 28 expects Resources as payload; every other kind is taken to wrap a nested
            // TaggedHolder, as kind 29 does.
            28 -> ResourceLoader(payload as Resources, ResourceSources.DEFAULT)
            else -> ByteLoader(payload as TaggedHolder)
        }
    }
    
    /**
     * Rewinds to the mark set in the stream constructor and returns that same stream.
     */
    override fun resetAndGet(): Any = (payload as MarkableStream).apply {
        reset()
    }
    override fun wrapBytes(bytes: ByteArray): Any = ByteBuffer.wrap(bytes)

    /**
     * Walks consecutive ID3 tags from the peek position: only the first is decoded, later ones are
     * skipped, and the peek position ends past all of them. Returns null when no tag header is
     * found.
     */
    @Throws(IOException::class)
    fun readId3Metadata(bufferedInput: PeekableInput, frameFilter: FrameFilter): MetadataEntries? {
        var metadata: MetadataEntries? = null
        var totalBytesInMetadata = 0
        val buffer = payload as ParsableBytes
        
        while (true) {
            try {
                // A short read on the 10-byte header ends the scan; running out inside a tag body
                // is not caught and propagates.
                bufferedInput.peekFully(buffer.data, 0, 10)
            } catch (e: EOFException) {
                break
            }
            
            buffer.setPosition(0)
            val bufferMagic = buffer.readUnsignedInt24()
            // "ID3" tag header
            if (bufferMagic != 4801587) {
                break
            }
            
            // Skips the two version bytes and the flags byte, leaving the four size bytes.
            buffer.skipBytes(3)
            // Each size byte carries 7 bits: bytes 00 00 02 01 give 2*128+1 = 257, so bufferSize
            // is 267 with the header.
            val tagContentsSize = buffer.readSynchSafeInt()
            val bufferSize = 10 + tagContentsSize
            
            if (metadata == null) {
                // The header already peeked is copied in front, so the decoder sees the whole tag.
                val frame = ByteArray(bufferSize)
                System.arraycopy(buffer.data, 0, frame, 0, 10)
                bufferedInput.peekFully(frame, 10, tagContentsSize)
                metadata = Id3TagDecoder(frameFilter).decode(frame, bufferSize)
            } else {
                // Later tags only move the peek position past their contents.
                bufferedInput.advancePeekPosition(tagContentsSize)
            }
            
            totalBytesInMetadata += bufferSize
        }
        
        // Resetting and then advancing by the total leaves the peek position after every tag, e.g.
        // at 267 for the single tag above.
        bufferedInput.resetPeekPosition()
        bufferedInput.advancePeekPosition(totalBytesInMetadata)
        return metadata
    }
    
    
    
    /**
     * Releases the stream wrapped by the stream constructor.
     */
    override fun flush() {
        (payload as MarkableStream).release()
    }
    fun obtainBuffer(): PoolEntry {
        // Polls under the queue's own lock since the kind-25 ArrayDeque is not thread-safe; an
        // empty queue yields a new entry.
        return (payload as Queue<PoolEntry>).run {
            synchronized(this) {
                poll()
            }
        } ?: PoolEntry()
    }
    fun recycleBuffer(entry: PoolEntry) {
        (payload as Queue<PoolEntry>).apply {
            synchronized(this) {
                // Keeps at most 10 pooled entries; any more are dropped.
                if (size < 10) {
                    offer(entry)
                }
            }
        }
    }
    
    /**
     * Each path method appends one command to the kind-10 list payload, in call order.
     */
    fun addHorizontalTo(x: Float) {(payload as ArrayList<Any?>).add(HorizontalTo(x))}
    fun addVerticalTo(y: Float) { (payload as ArrayList<Any?>).add(VerticalTo(y))}
    fun addLineTo(x: Float, y: Float) {(payload as ArrayList<Any?>).add(LineTo(x, y)) }
    fun addQuadTo(x1: Float, y1: Float, x2: Float, y2: Float) {(payload as ArrayList<Any?>).add(QuadTo(x1, y1, x2, y2))}
    fun addCubicTo(x1: Float, y1: Float, x2: Float, y2: Float) {(payload as ArrayList<Any?>).add(CubicTo(x1, y1, x2, y2))}
    
    /** Appends a close command to the path. */
    fun addClose() {
        (payload as ArrayList<Any?>).add(Close)
    }
    
    fun addCurveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {(payload as ArrayList<Any?>).add(CurveTo(x1, y1, x2, y2, x3, y3)) }
    fun addCubic(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { (payload as ArrayList<Any?>).add(Cubic(x1, y1, x2, y2, x3, y3))}
    fun addRelativeHorizontal(dx: Float) { (payload as ArrayList<Any?>).add(RelativeHorizontalTo(dx))}
    fun addRelativeLine(dx: Float, dy: Float) {(payload as ArrayList<Any?>).add(RelativeLineTo(dx, dy))}
    fun addMoveTo(x: Float, y: Float) {(payload as ArrayList<Any?>).add(MoveTo(x, y)) }
    fun addHorizontal(x: Float) { (payload as ArrayList<Any?>).add(HorizontalLine(x))}

    companion object {
        @JvmStatic
        fun createWithListener(source: androidx.camera.core.impl.Config): TaggedHolder {
            return TaggedHolder(6).also { holder ->
                val callback = ConfigListener(1, holder, source)
                source.forEachOption(callback)
            }
        }

        @JvmStatic
        fun fromCharacteristics(characteristics: CharacteristicsCompat): TaggedHolder {

            // Below API 33 the profiles key is not read, so the defaults are returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    // A device reporting no profiles also gets the defaults.
                    val provider = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES)
                        ?: return DynamicRangeDefaults.DEFAULT

                    Checks.checkState(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    )
                    // Kind 4 holds the profiles wrapped in ProfilesWrapper.
                    return TaggedHolder(ProfilesWrapper(provider as DynamicRangeProfiles),  4)

            }

            return DynamicRangeDefaults.DEFAULT
        }

        @JvmStatic
        fun ofRange(min: Float, max: Float, current: Float) =
            TaggedHolder(AccessibilityNodeInfo.RangeInfo.obtain(AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_FLOAT, min, max, current), 13)

    }
}
