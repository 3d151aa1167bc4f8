/*
 * Implements many unrelated callback interfaces in one class, with the integer type chosen at
 * construction deciding which branch several methods take. The methods cover string-list
 * serialization, loader construction, media retriever setup, byte copying, file encoding and
 * opening, module version selection, and a set of no-op or fixed-result camera and display
 * callbacks. Each method is independent and none needs a call order; the only shared state outside
 * type is the LineMetricsCache.last slot used by reuseOrCreateState. Branch codes that matter here
 * are 0, 11, 13, 14, 19, 22 and 25 to 28.
 */
package app.media.bridge

import alternate.AlternateTables
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.util.Log
import androidx.camera.core.impl.SessionConfig
import animation.AnimatedDrawable
import arrays.ArrayWindow
import bytes.ByteBufferFiles
import com.google.android.gms.internal.measurement.zznr
import com.google.android.gms.internal.measurement.zzns
import com.google.android.gms.internal.measurement.zzpn
import com.google.android.gms.internal.measurement.zzpt
import control.ControlCallbacks
import control.ControlHandle
import decoding.FrameDecoder
import defaults.DefaultTables
import display.DisplayModeSpec
import execution.ThrowableStrategy
import fonts.FontLoader
import futures.CompletedFutures
import futures.FutureHost
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectOutputStream
import java.nio.ByteBuffer
import java.util.ArrayList
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.LoaderTeardown
import loaders.RemoteAddress
import loaders.UriDescriptorLoader
import loading.CacheKey
import loading.FileEncoder
import loading.LoadOptions
import measurement.FlagSupplier
import metrics.FixedDensity
import metrics.LayoutDirectionKind
import metrics.ScreenDensity
import modules.ModuleVersions
import modules.VersionPolicy
import modules.VersionSource
import opening.FileOpener
import pending.PendingFuture
import pooling.PoolResetter
import resources.CacheWriter
import resources.HeldResource
import secondary.SecondaryTables
import serial.ObjectReader
import serial.SerialContract
import slots.ScopeOwner
import slots.ScopeSlot
import slots.SlotAnchor
import slots.SlotEditor
import slots.SlotMarkers
import storage.FileCache
import storage.VersionSelection
import streaming.AddressStreamLoader
import styles.TextStyling
import styling.StyleResolution
import tables.Table
import textlayout.LineMetricsCache
import transcoding.ByteArrayResource
import transcoding.Transcoder
import video.RetrieverInitializer

class TypedBridge(
    @JvmField var type: Int) : DisplayModeSpec, ControlHandle, androidx.camera.core.impl.CameraControlInternal, ControlCallbacks, FileCache, FileOpener,
    FileEncoder, LoaderFactory, LoaderTeardown, Transcoder, RetrieverInitializer, PoolResetter, ThrowableStrategy,
    com.google.android.gms.common.api.internal.u_2, VersionSource, VersionPolicy, FlagSupplier,
    SerialContract, FutureHost
{

    // Codes 3, 4 and 11..29 keep their value, any other code becomes 2; the second argument is not used
    constructor(code: Int, unused: Int) : this(
        mapOf(
            3 to 3,
            4 to 4,
            11 to 11,
            12 to 12,
            13 to 13,
            14 to 14,
            15 to 15,
            16 to 16,
            17 to 17,
            18 to 18,
            19 to 19,
            20 to 20,
            21 to 21,
            22 to 22,
            23 to 23,
            24 to 24,
            25 to 25,
            26 to 26,
            27 to 27,
            28 to 28,
            29 to 29
        )[code] ?: 2
    )

    // Any source, including null, yields type 13, which makes initialize expect an
    // AssetFileDescriptor.
    constructor(source: Any?) : this(13)

    // Reverses encodeStringList: Base64 text to bytes, then one object read back from those bytes.
    fun decodeStringList(encoded: String): MutableList<String>? {
        val data = Base64.decode(encoded, Base64.DEFAULT)
        return when (type) {
            // Type 0 casts the object directly, and wraps read or class-lookup failures in
            // RuntimeException.
            0 -> {
                try {
                    @Suppress("UNCHECKED_CAST")
                    ObjectReader(ByteArrayInputStream(data)).readObject() as MutableList<String>?
                } catch (e: IOException) {
                    throw RuntimeException(e)
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException(e)
                }
            }
            else -> {
                // Other types let read errors propagate unchanged and keep only String elements,
                // so a stored list ["a", 1, "b"] comes back as ["a", "b"]; an object that is not a
                // List throws ClassCastException.
                val decoded = ObjectReader(ByteArrayInputStream(data)).readObject()
                (decoded as List<*>).filterIsInstance<String>().toMutableList()
            }
        }
    }

    @Throws(IOException::class)
    fun encodeStringList(list: List<String>): String {
        // Both branches produce the same Base64 text; they differ only in that type 0 wraps an
        // IOException in RuntimeException while other types throw it as declared.
        return when (type) {
            0 -> {
                try {
                    ByteArrayOutputStream().use { baos ->
                        ObjectOutputStream(baos).use { oos ->
                            oos.writeObject(list)
                            // Flushing pushes any buffered serialization bytes into baos before
                            // toByteArray reads it, otherwise the encoded text could be truncated.
                            oos.flush()
                            Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
                        }
                    }
                } catch (e: IOException) {
                    throw RuntimeException(e)
                }
            }
            else -> {
                ByteArrayOutputStream().use { baos ->
                    ObjectOutputStream(baos).use { oos ->
                        oos.writeObject(list)
                        oos.flush()
                        Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
                    }
                }
            }
        }
    }

    // Type 14 uses AlternateTables, type 19 SecondaryTables, and every other type DefaultTables.
    fun pickTable(): Table =
        when (type) {
            14 -> AlternateTables.table
            19 -> SecondaryTables.table
            else -> DefaultTables.table
        }

    companion object {

        /**
         * Returns the given or the last cached state when all inputs match, otherwise caches a new one.
         */
        @JvmStatic
        fun reuseOrCreateState(
            existing: LineMetricsCache?,
            layoutDirection: LayoutDirectionKind,
            typography: TextStyling,
            density: ScreenDensity,
            resourceLoader: FontLoader
        ): LineMetricsCache {
            // Density is compared by its numeric value, but the font loader by identity, so an
            // equal but distinct loader instance never reuses a state.
            if (existing != null &&
                layoutDirection == existing.layoutDirection &&
                typography == existing.style &&
                density.getDensity() == existing.density.getDensity() &&
                resourceLoader === existing.fontResolver
            ) return existing

            // Falls back to the single most recently created state, shared across all callers;
            // only one state is remembered.
            LineMetricsCache.last?.let {
                if (layoutDirection == it.layoutDirection &&
                    typography == it.style &&
                    density.getDensity() == it.density.getDensity() &&
                    resourceLoader === it.fontResolver
                ) return it
            }

            // Storing a FixedDensity copies the density and font scale at this moment, so later
            // changes to the passed density object do not alter the cached state.
            val newState = LineMetricsCache(
                layoutDirection,
                StyleResolution.withDefaults(typography, layoutDirection),
                FixedDensity(density.getDensity(), density.fontScale()),
                resourceLoader
            )
            // Overwrites the previous shared state, so alternating between two input sets creates
            // a new state on each call.
            LineMetricsCache.last = newState

            return newState
        }

        // Hands the scope stored in the first slot of each anchored group over to the new owner
        @JvmStatic
        fun bindRefsTo(
            editor: SlotEditor,
            trackedRefs: List<SlotAnchor>,
            owner: ScopeOwner)
        {
            if (trackedRefs.isEmpty()) return

            for (refGroupIndex in trackedRefs.indices) {
                val localIndex = trackedRefs[refGroupIndex].location
                // A negative location counts back from the end, for example location -3 with 10
                // groups gives group index 7.
                val currentIndex = if (localIndex < 0) editor.groupCount() + localIndex else localIndex
                val groupEnd = currentIndex + 1
                val groupPos = editor.groupAddress(currentIndex)

                val start = editor.slotStart(editor.groups, groupPos)
                // The end of this group's slots is taken from the start address of the next group.
                val end = editor.slotEnd(editor.groups, editor.groupAddress(groupEnd))

                val offset = start
                // Because offset equals start, only a group with no slots (start equal to end)
                // falls back to SlotMarkers.empty, which is not a ScopeSlot and so is skipped.
                val value: Any? =
                    if (offset >= start && offset < end) editor.slots[editor.slotAddress(offset)]
                    else SlotMarkers.empty

                val scopeValue = if (value is ScopeSlot) value
                else null

                if (scopeValue != null) {
                    scopeValue.owner = owner
                }
            }
        }

        @JvmStatic
        fun extractUris(intent: Intent): List<Uri> {
            // A linked set drops duplicate URIs while keeping the order: the intent data URI
            // first, then clip items in index order.
            val uris = mutableSetOf<Uri>()

            intent.data?.let(uris::add)

            val clipData = intent.clipData
            // Returns early when the intent carries neither a data URI nor clip data.
            if (clipData == null && uris.isEmpty()) return emptyList()

            clipData?.let { clip ->
                for (i in 0 until clip.itemCount) {
                    // Clip items without a URI, such as text-only items, are skipped.
                    clip.getItemAt(i).uri?.let(uris::add)
                }
            }

            return ArrayList(uris)
        }
    }

    override fun build(registry: LoaderRegistry): Loader {
        // Type 11 wraps a loader from Uri to ParcelFileDescriptor; every other type wraps a loader
        // from RemoteAddress to InputStream.
        return when (type) {
            11 -> UriDescriptorLoader(registry.build(Uri::class.java, ParcelFileDescriptor::class.java), 0)
            else -> {
                val modelLoader = registry.build(RemoteAddress::class.java, InputStream::class.java)
                AddressStreamLoader(modelLoader)
            }
        }
    }

    override fun initialize(
        retriever: MediaMetadataRetriever,
        data: Any
    ) {
        when (type) {
            // Type 13 passes the start offset and length, so the retriever reads only that region
            // of the descriptor's file.
            13 -> {
                data as AssetFileDescriptor
                retriever.setDataSource(
                    data.fileDescriptor,
                    data.startOffset,
                    data.length
                )
            }
            else -> {
                // Other types treat data as a ParcelFileDescriptor and read the whole file; any
                // other kind of data throws ClassCastException.
                data as ParcelFileDescriptor
                retriever.setDataSource(data.fileDescriptor)
            }
        }
    }

    // Copies the animation's raw bytes into a byte-array resource
    override fun transcode(
        resource: HeldResource,
        options: LoadOptions
    ): HeldResource {
        // The read-only view shares the decoder's bytes but has its own position, so reading it
        // does not move the decoder's buffer.
        val byteBuffer: ByteBuffer =
            ((resource.get() as AnimatedDrawable).state.frameLoader.decoder as FrameDecoder).rawData.asReadOnlyBuffer()

        val window: ArrayWindow? =
            if (!byteBuffer.isReadOnly && byteBuffer.hasArray()) {
                ArrayWindow(
                    byteBuffer.array(),
                    byteBuffer.arrayOffset(),
                    byteBuffer.limit()
                )
            } else null
        val bytes: ByteArray
        if (window == null || window.offset != 0 || window.limit != (window.data as ByteArray).size) {
            // Copies from index 0 up to the limit, for example a limit of 1024 gives a 1024-byte
            // array.
            val copySource = byteBuffer.asReadOnlyBuffer()
            bytes = ByteArray(copySource.limit())
            copySource.position(0)
            copySource.get(bytes)
        } else {
            bytes = byteBuffer.array()
        }

        return ByteArrayResource(bytes)
    }

    override fun dataClass(): Class<*> {
        return InputStream::class.java
    }

    // Every lookup misses, and put below stores nothing.
    override fun get(options: CacheKey): File? {
        return null
    }

    override fun encode(
        data: Any,
        file: File,
        options: LoadOptions
    ): Boolean {
        // Returns false instead of throwing when the write fails, so callers see failure only
        // through the return value.
        val byteBuffer = data as ByteBuffer
        return try {
            ByteBufferFiles.writeToFile(byteBuffer, file)
            true
        } catch (e: IOException) {
            // The failure is only logged when debug logging is enabled for this tag.
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }
    }

    // The caller owns the returned stream and is expected to release it through close.
    override fun open(file: File): Any {
        return FileInputStream(file)
    }

    // Empties the list in place so it can be reused; data must be a mutable list.
    override fun reset(data: Any) {
        @Suppress("UNCHECKED_CAST")
        (data as MutableList<String>).clear()
    }

    override fun close(data: Any) {
        data as InputStream
        data.close()
    }

    override fun put(options: CacheKey, callback: CacheWriter) {
    }

    override fun zza(): Any {
        // Types 25 to 28 each select their own static call, and any other type falls through to
        // zzpt.zzb.
        return when (type) {
            25 -> zzns.zza()
            26 -> zzpn.zzf()
            27 -> zzpn.zzh()
            28 -> zznr.zzd()
            else -> zzpt.zzb()
        }
    }

    override fun selectModule(context: Context, apiKey: String, providerInstaller: VersionSource): VersionSelection {
        return when (type) {
            // Type 22 checks only the remote version with forceStaging false and selects 1 when
            // one exists, otherwise 0.
            22 -> {
                val result = VersionSelection(1)
                val remoteVersion = providerInstaller.remoteVersion(context, apiKey, false)
                result.remoteVersion = remoteVersion
                result.selection = if (remoteVersion != 0) 1 else 0
                result
            }
            else -> {
                val result = VersionSelection(1)
                // The other branch compares local against remote, asking for the remote version
                // with forceStaging true.
                val localVersion = providerInstaller.localVersion(context, apiKey)
                result.localVersion = localVersion

                val remoteVersion = providerInstaller.remoteVersion(context, apiKey, true)
                result.remoteVersion = remoteVersion

                // Both versions 0 give 0; a tie favours remote, so local 3 and remote 3 give 1;
                // local 5 and remote 2, or local 4 and remote 0, give -1.
                val selection = when {
                    localVersion == 0 && remoteVersion == 0 -> 0
                    remoteVersion >= localVersion -> 1
                    else -> -1
                }
                result.selection = selection
                result
            }
        }
    }

    override fun R(): androidx.camera.core.impl.Config? {
        return null
    }

    override fun L(builder: SessionConfig.Builder) {
    }

    // This and the next two methods return an already completed future with a null value.
    override fun m0(): PendingFuture {
        return CompletedFutures.of(null as Void?)
    }

    override fun P(enabled: Boolean): PendingFuture {
        return CompletedFutures.of(null as Void?)
    }

    override fun b(f: Float): PendingFuture {
        return CompletedFutures.of(null as Void?)
    }

    override fun h(config: androidx.camera.core.impl.Config) {
    }

    override fun toBundle(): Bundle {
        val bundle = Bundle()
        // Always reports id 0 under this key.
        bundle.putInt("androidx.browser.trusted.displaymode.KEY_ID", 0)
        return bundle
    }

    override fun i(): Rect {
        // Returns an empty rectangle with all four edges at zero.
        return Rect()
    }

    // This and remoteVersion delegate to ModuleVersions, so passing this object as
    // providerInstaller to selectModule uses those static lookups.
    override fun localVersion(context: Context, moduleId: String): Int {
        return ModuleVersions.localVersion(context, moduleId)
    }

    override fun remoteVersion(context: Context, moduleId: String, forceStaging: Boolean): Int {
        return ModuleVersions.remoteVersion(context, moduleId, forceStaging)
    }

    override fun handle(e: Throwable) {
        // Rethrows every throwable wrapped in a RuntimeException with a fixed message instead of
        // handling it.
        throw RuntimeException("Request threw uncaught throwable", e)
    }

    override fun v(tintResId: Int) {
    }

    override fun s0() {
    }
}
