/*
 * A single holder whose integer kind decides how its two untyped slots, primary and aux, are
 * filled and read, so one class serves several unrelated roles: forwarding calls to an r0_2,
 * handling channel messages, wrapping the camera manager and publishing camera state, persisting
 * installation data as JSON, parsing SVG path data, and collecting name=value text. Each
 * constructor fixes the kind and stores what its role needs, and each method casts the slots back
 * to those types, so calling a method on a holder built for another role fails at the cast. Slots
 * can change after construction: installationFile caches its File in primary on first use, and
 * parseSvgPath may swap aux for a larger FloatArray, so parseSvgPath needs a holder set up as kind
 * 5. A shared kind 0 instance is created lazily through the companion.
 */
package app.support

import android.content.Context
import android.graphics.Bitmap
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import androidx.camera.core.impl.q0_2
import androidx.camera.core.impl.r0_2
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CameraStateRegistry
import androidx.lifecycle.MutableLiveData
import appcore.AppInstance
import callbacks.TaggedCallback
import camera.CameraError
import camera.CameraSupport
import camera.CapturedImage
import camera.ImageAvailableRelay
import camera.PublicCameraState
import camera.PublicCameraStateType
import cameracompat.AvailabilityCallbackWrapper
import cameracompat.CameraAccessFailure
import cameracompat.ExecutorStateCallback
import cameracompat.ManagerParams
import camerastate.AvailabilityListener
import camerastate.CameraHandle
import channels.MessageChannel
import checks.StateChecks
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import config.SettingsPair
import decoder.DecoderEventListener
import decoder.DecoderStats
import engine.MessageBus
import engine.ReplySink
import entries.EntryBuilder
import executors.CameraExecutor
import gms.ServiceClient
import gms.ServiceProxy
import gms.ServiceRequest
import gms.TaskResultCallback
import handlers.ChannelCallHandler
import images.ImageModel
import installations.InstallationEntry
import installations.RegistrationState
import messaging.ChannelMessageHandler
import messaging.IncomingMessageHandler
import messaging.MethodChannelLink
import messaging.PayloadCodec
import messaging.ResultSink
import messaging.StandardCodec
import options.OptionSet
import path.ArcBy
import path.ArcToPoint
import path.ClosePath
import path.CurveBy
import path.CurveToPoint
import path.HorizontalBy
import path.HorizontalToX
import path.LineBy
import path.LineToPoint
import path.MoveBy
import path.MoveToPoint
import path.QuadBy
import path.QuadToPoint
import path.SmoothCurveBy
import path.SmoothCurveToPoint
import path.SmoothQuadBy
import path.SmoothQuadToPoint
import path.VerticalBy
import path.VerticalToY
import playback.StatsDispatchTask
import pools.BytePool
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import org.json.JSONException
import org.json.JSONObject

/**
 * Multi-purpose holder whose role is selected by [kind].
 */
open class ObjectHolder(
    @JvmField var kind: Int,
    @JvmField var primary: Any?,
    @JvmField var aux: Any?
) :
    r0_2,
    com.dexterous.flutterlocalnotifications.h_2,
    RemoteCall<Any?, Any?>,
    ObjectConstructor<Any?>,
    IncomingMessageHandler {

    /**
     * Kind 26: aux gets a zeroed ByteArray of size bytes, and primary is o_2 constructed from that
     * same array with 0 and size.
     */
    constructor(size: Int) : this(26, null, ByteArray(size)) {
        // Only the static read matters here and its value is discarded; on the JVM, reading a
        // static field initializes its class if that has not happened yet.
        com.google.protobuf.q_2.j
        primary = com.google.protobuf.o_2(aux as ByteArray, 0, size)
    }

    /**
     * The second Int is ignored, so this behaves exactly like the one-argument size constructor.
     */
    constructor(size: Int, unused: Int) : this(size)

    /**
     * Sets up the slots per kind. Kind 5 gives the FloatArray(64) scratch buffer that parseSvgPath
     * needs, kind 16 leaves both slots null, and any kind not listed, including 0 used by
     * getInstance, gets two empty CopyOnWriteArraySets.
     */
    constructor(kind: Int, unused: Any?) : this(kind, null, null) {
        when (kind) {
            4 -> {
                primary = MutableLiveData<Any?>()
                aux = HashMap<Any?, Any?>()
            }
            5 -> aux = FloatArray(64)
            10 -> {
                primary = ReentrantLock()
                aux = LinkedHashMap<Any?, Any?>()
            }
            12 -> {
                primary = HashMap<Any?, Any?>()
                aux = HashMap<Any?, Any?>()
            }
            16 -> {}
            17 -> primary = false
            else -> {
                primary = CopyOnWriteArraySet<Any?>()
                aux = CopyOnWriteArraySet<Any?>()
            }
        }
    }

    /**
     * The OptionSet is not stored, and both slots stay null whatever kind is passed.
     */
    constructor(kind: Int, options: OptionSet?) : this(kind, null, null)

    /**
     * Kind 21 keeps the Context in primary and leaves aux null.
     */
    constructor(context: Context) : this(21, context, null)

    /**
     * Kind 2: primary is the system CameraManager and aux holds the ManagerParams whose
     * callbackMap and handler the camera methods below read. getSystemService can return null,
     * which leaves primary null.
     */
    constructor(
        context: Context,
        params: ManagerParams?
    ) : this(
        2,
        context.getSystemService(Context.CAMERA_SERVICE) as CameraManager?,
        params
    )

    /**
     * Kind 7: notifyListener posts to the handler in primary, and a null handler makes that a
     * no-op.
     */
    constructor(
        handler: Handler?,
        listener: DecoderEventListener?
    ) : this(7, handler, listener)

    /**
     * Kind 1: updateState reads the registry from primary and publishes into the LiveData in aux.
     * The LiveData starts at CLOSED with no error, so observers have a value before the first
     * update.
     */
    constructor(registry: CameraStateRegistry) : this(
        1,
        registry,
        MutableLiveData<Any?>().apply {
            value = PublicCameraState(PublicCameraStateType.CLOSED, null)
        }
    )

    /**
     * Kind 18: the target must be non-null, and primary collects the "name=value" strings from
     * addParam for toString.
     */
    constructor(target: Any?) : this(18, null, null) {
        CameraSupport.checkNotNull(target)
        aux = target
        primary = ArrayList<Any?>()
    }

    /**
     * Puts value in aux and leaves primary null.
     */
    constructor(value: Any?, kind: Int) : this(kind, null, value)

    /**
     * The order is swapped: second goes to primary and first to aux. Because of this, the channel
     * constructor below ends up with the handler in primary and the channel in aux, which is the
     * layout handleMessage expects.
     */
    constructor(first: Any?, second: Any?, kind: Int) : this(kind, second, first)

    /**
     * Kind 9: name in primary, map in aux.
     */
    constructor(name: String?, map: Map<*, *>?) : this(9, name, map)

    /**
     * Kind 27: the call handler receives this holder. Both slots are set before setHandler, so
     * they are in place once the channel can route calls to the handler.
     */
    constructor(messenger: MessageBus) : this(27, null, null) {
        val handler = ChannelCallHandler(this, 0)
        aux = handler
        val channel = MethodChannelLink(messenger, "flutter/backgesture", StandardCodec.INSTANCE, null)
        primary = channel
        channel.setHandler(handler)
    }

    /**
     * Builds a kind 28 holder used as the channel's message handler. handleMessage decodes with
     * the channel's codec and passes the result to the ChannelMessageHandler.
     */
    constructor(channel: MessageChannel, handler: ChannelMessageHandler) : this(channel, handler, 28)

    /**
     * Kind 17: primary is first set to false, as kind 17 does in the other constructor, then
     * replaced by settings.first, and aux takes settings.second. The DEFAULT read is discarded.
     */
    constructor(settings: SettingsPair) : this(17, null, null) {
        primary = false
        SettingsPair.DEFAULT
        primary = settings.first
        aux = settings.second
    }

    /**
     * Kind 3: the camera handle goes in primary and aux stays null.
     */
    constructor(camera: CameraHandle) : this(3, camera, null)

    /**
     * This override and every other one that casts primary to r0_2 forward straight to it. They
     * only work on holders whose primary is an r0_2; any other kind fails at the cast.
     */
    final override fun e() {
        (primary as r0_2).e()
    }

    /**
     * Returns null when the r0_2 in primary returns null.
     */
    final override fun acquireLatestImage(): CapturedImage? {
        if ((primary as r0_2).acquireLatestImage() != null) {
            com.google.android.material.datepicker.h_2.E(aux)
            StateChecks.checkState("Pending request should not be null", false)
            com.google.android.material.datepicker.h_2.E(aux)
            throw NullPointerException()
        }
        return null
    }

    /**
     * The caller's listener is wrapped in an ImageAvailableRelay that also holds this holder. The
     * relay, not the caller's listener, is what gets registered with the r0_2 in primary on the
     * given executor.
     */
    final override fun B(
        listener: q0_2,
        executor: Executor
    ) {
        (primary as r0_2).B(
            ImageAvailableRelay(this, listener, 1),
            executor
        )
    }

    final override fun i(): Int {
        return (primary as r0_2).i()
    }

    /**
     * Same pattern as acquireLatestImage, applied to the r0_2's t().
     */
    final override fun t(): CapturedImage? {
        if ((primary as r0_2).t() != null) {
            com.google.android.material.datepicker.h_2.E(aux)
            StateChecks.checkState("Pending request should not be null", false)
            com.google.android.material.datepicker.h_2.E(aux)
            throw NullPointerException()
        }
        return null
    }

    final override fun b(): Int {
        return (primary as r0_2).b()
    }

    /**
     * Expects the kind 28 layout, with the ChannelMessageHandler in primary and the MessageChannel
     * in aux. The handler's answer reaches the sender through a TaggedCallback that wraps reply.
     */
    final override fun handleMessage(buffer: ByteBuffer?, reply: ReplySink) {
        try {
            (primary as ChannelMessageHandler).onMessage(
                ((aux as MessageChannel).codec as PayloadCodec).decode(buffer),
                TaggedCallback(28, this, reply)
            )
        } catch (e: RuntimeException) {
            // A RuntimeException from decoding or from the handler is logged under a tag that
            // includes the channel name, for example "BasicMessageChannel#foo". The sender still
            // gets a null reply rather than none.
            Log.e("BasicMessageChannel#${(aux as MessageChannel).name as String}", "Failed to handle message", e)
            reply.reply(null)
        }
    }

    final override fun close() {
        (primary as r0_2).close()
    }

    /**
     * Reports the permission result to the ResultSink in primary.
     */
    final override fun n(granted: Boolean) {
        (primary as ResultSink).success(granted)
    }

    /**
     * Always throws, and primary must hold the message String.
     */
    final override fun construct(): Any? {
        throw JsonIOException(primary as String)
    }

    /**
     * Builds a one-way call to the service. The TaskResultCallback wraps the task source, and the
     * parcel is passed to zac.zad with the callback, to zac.zac with the ServiceRequest from aux,
     * then to zac.zad with null, in that order, before the transaction with code 2.
     */
    final override fun accept(anyClient: Any, taskSource: Any) {
        val client = anyClient as ServiceClient
        val source = taskSource as TaskCompletionSource<*>
        val callback = TaskResultCallback(source, 1)
        val service = client.service as ServiceProxy
        val request = aux as ServiceRequest
        val parcel = service.obtainParcel()
        zac.zad(parcel, callback)
        zac.zac(parcel, request)
        zac.zad(parcel, null)
        service.transactOneWay(2, parcel)
    }

    /**
     * Built lazily and cached in primary, with double-checked locking on this, so after the first
     * call the same File is returned. aux must be the AppInstance, which is checked as not deleted
     * before use.
     */
    val installationFile: File
        get() {
            if (primary == null) {
                synchronized(this) {
                    if (primary == null) {
                        val app = aux as AppInstance
                        app.checkNotDeleted()
                        val filesDir = app.applicationContext.filesDir
                        // For example, a persistence key k gives PersistedInstallation.k.json
                        // inside the app's files directory.
                        val installationFileName = "PersistedInstallation.${(aux as AppInstance).persistenceKey()}.json"
                        primary = File(filesDir, installationFileName)
                    }
                }
            }
            return primary as File
        }

    /**
     * Rejects an overlapping request by sending the error code permissionRequestInProgress to the
     * ResultSink in primary.
     */
    final override fun k() {
        (primary as ResultSink).error(
            "permissionRequestInProgress",
            "Another permission request is already in progress",
            null
        )
    }

    /**
     * Reads the cached installation file and rebuilds the entry. A missing file, any IOException
     * or malformed JSON each give an empty JSONObject, so every field falls back to its default:
     * null strings, zero times and ATTEMPT_MIGRATION.
     */
    fun readPersistedInstallation(): InstallationEntry {
        val output = ByteArrayOutputStream()
        // Copies the file in 16384-byte chunks until read returns a negative count at the end of
        // the stream.
        val buffer = ByteArray(16384)
        val json: JSONObject = try {
            FileInputStream(installationFile).use { fileInputStream ->
                while (true) {
                    val readCount = fileInputStream.read(buffer, 0, 16384)
                    if (readCount < 0) {
                        break
                    }
                    output.write(buffer, 0, readCount)
                }
                JSONObject(output.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        val fid = json.optString("Fid", null)
        val migrationState = RegistrationState.ATTEMPT_MIGRATION
        // Status is stored as the enum ordinal. An ordinal outside RegistrationState's range makes
        // values()[status] below throw.
        val status = json.optInt("Status", migrationState.ordinal)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresInSecs = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        InstallationEntry.initMarker
        val builder = EntryBuilder(9)
        // The builder's defaults are set first and then overwritten by the parsed values, which
        // already carry those same defaults when a key is absent.
        builder.tokenCreationEpochInSecs = 0L
        builder.setStatus(migrationState)
        builder.expiresInSecs = 0L
        builder.fid = fid
        builder.setStatus(RegistrationState.values()[status])
        builder.authToken = authToken
        builder.refreshToken = refreshToken
        builder.tokenCreationEpochInSecs = tokenCreationEpochInSecs
        builder.expiresInSecs = expiresInSecs
        builder.fisError = fisError
        return builder.build()
    }

    /**
     * Without a BytePool in aux, a new array of size bytes is allocated. Otherwise the pool is
     * asked for one by size and the ByteArray class.
     */
    fun allocateBytes(size: Int): ByteArray {
        val pool = aux as BytePool?
        return if (pool == null) {
            ByteArray(size)
        } else {
            pool.get(size, ByteArray::class.java) as ByteArray
        }
    }

    /**
     * Parses SVG path data and appends the path elements to pathElements. aux must hold a
     * FloatArray, as kind 5 sets up, and it may be replaced by a larger one. "M10 20L30 40z" adds
     * MoveToPoint(10, 20), LineToPoint(30, 40) and ClosePath.
     */
    fun parseSvgPath(svgData: String, pathElements: ArrayList<Any?>) {
        // Trims leading and trailing characters at or below space, so tabs, newlines and other
        // control characters all count as whitespace.
        var end = svgData.length
        var index = 0
        while (index < end && svgData[index] <= ' ') {
            index++
        }
        while (end > index) {
            if (svgData[end - 1] > ' ') {
                break
            }
            end--
        }
        // Counts the numbers read for the current command, and is reset for each command that
        // takes numbers.
        var numFloats = 0
        while (index < end) {
            var next = index + 1
            // NUL means no command letter was found.
            var elementChar = '\u0000'
            // skip to the next command letter; 'e' only occurs as a number's exponent
            while (true) {
                next = index + 1
                elementChar = svgData[index]
                // OR-ing with 0x20 folds A–Z onto a–z. The product test then holds only for codes
                // 97 to 122, a to z, and 101 ('e') is excluded. Anything else, such as digits or
                // stray symbols, is stepped over.
                val lowerCase = elementChar.code or 0x20
                if ((lowerCase - 122) * (lowerCase - 97) <= 0 && lowerCase != 101) {
                    break
                }
                // Reaching the end without a letter leaves the NUL marker, so nothing is added and
                // the outer loop ends.
                if (next >= end) {
                    elementChar = '\u0000'
                    break
                }
                index = next
            }
            if (elementChar != '\u0000') {
                // 'z' and 'Z' take no numbers, so argument parsing is skipped and next stays just
                // after the letter.
                if ((elementChar.code or 0x20) != 122) {
                    numFloats = 0
                    while (true) {
                        // Whitespace may separate numbers; commas are skipped after each number
                        // further below.
                        while (next < end && svgData[next] <= ' ') {
                            next++
                        }
                        // the number comes packed as (index after it << 32) | raw float bits, NaN if none was read
                        val packed = run nextFloat@{
                            val start = next
                            // Each failure return carries NaN together with the position where
                            // parsing stopped. The caller uses that position both as the
                            // end-of-arguments signal and as the place to resume scanning for the
                            // next command.
                            if (start == end) {
                                return@nextFloat (start.toLong() shl 32) or
                                    (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                            }
                            var pos = start
                            var ch = svgData[pos]
                            // A minus sign must be followed by a digit or '.', so input such as
                            // "-x" yields NaN.
                            val isNegative = ch == '-'
                            if (isNegative) {
                                pos++
                                if (pos == end) {
                                    return@nextFloat (pos.toLong() shl 32) or
                                        (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                }
                                ch = svgData[pos]
                                // Subtracting '0' and reading the result as a Char makes anything
                                // below '0' wrap to a large value. The ">= '\n'" test, which
                                // compares against 10, therefore rejects every non-digit in one
                                // unsigned comparison.
                                if ((ch - '0').toChar() >= '\n' && ch != '.') {
                                    return@nextFloat (pos.toLong() shl 32) or
                                        (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                }
                            }
                            val stringLength = svgData.length
                            val significandStart = pos
                            // mantissa collects every integer and fraction digit as a single
                            // integer, ignoring the decimal point; the point's position is carried
                            // by exponent instead.
                            var mantissa = 0L
                            while (pos != end) {
                                val digit = ch - '0'
                                if (digit.toChar() >= '\n') {
                                    break
                                }
                                mantissa = mantissa * 10L + digit
                                ch = if (++pos < stringLength) svgData[pos] else '\u0000'
                            }
                            // integerEnd and fractionStart are kept so that the long-significand
                            // path below can re-read the digits on each side of the point.
                            val integerEnd = pos
                            var digitCount = pos - significandStart
                            val fractionStart: Int
                            var exponent: Int
                            if (pos != end && ch == '.') {
                                fractionStart = pos + 1
                                pos = fractionStart
                                // four chars fit in one long; take four fraction digits per step while all are digits
                                while (end - pos >= 4) {
                                    val chunk = svgData[pos].code.toLong() or
                                        (svgData[pos + 1].code.toLong() shl 16) or
                                        (svgData[pos + 2].code.toLong() shl 32) or
                                        (svgData[pos + 3].code.toLong() shl 48)
                                    val shifted = chunk - 13511005043687472L
                                    val fourDigits =
                                        if ((((chunk + 19703549022044230L) or shifted) and 0x7f007f007f007fL.inv()) != 0L) {
                                            -1
                                        } else {
                                            ((shifted * 281475406208040961L) ushr 48).toInt()
                                        }
                                    // A chunk containing any non-digit gives -1, and the per-digit
                                    // loop that follows finishes the fraction.
                                    if (fourDigits < 0) {
                                        break
                                    }
                                    mantissa = mantissa * 10000L + fourDigits
                                    pos += 4
                                }
                                ch = if (pos < stringLength) svgData[pos] else '\u0000'
                                while (pos != end) {
                                    val digit = ch - '0'
                                    if (digit.toChar() >= '\n') {
                                        break
                                    }
                                    mantissa = mantissa * 10L + digit
                                    ch = if (++pos < stringLength) svgData[pos] else '\u0000'
                                }
                                // Worked example for "12.5": the integer loop gives mantissa 12
                                // and digitCount 2. The fraction then adds 5 for mantissa 125, and
                                // exponent = fractionStart - pos = 3 - 4 = -1, so digitCount
                                // becomes 2 - (-1) = 3.
                                exponent = fractionStart - pos
                                digitCount -= exponent
                            } else {
                                fractionStart = pos
                                exponent = 0
                            }
                            // No digits on either side of the point, as in "." or "-.", is not a
                            // number.
                            if (digitCount == 0) {
                                return@nextFloat (pos.toLong() shl 32) or
                                    (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                            }
                            var numberEnd: Int
                            var explicitExponent: Int
                            // An 'e' or 'E' starts an exponent with an optional sign. Digits stop
                            // accumulating once the value reaches 1024, which keeps it from
                            // overflowing; such exponents reach the String.toFloat fallback below
                            // unless the significand is zero.
                            if ((ch.code or 0x20) == 101) {
                                numberEnd = pos + 1
                                val signChar = if (numberEnd < stringLength) svgData[numberEnd] else '\u0000'
                                val negativeExponent = signChar == '-'
                                if (negativeExponent || signChar == '+') {
                                    numberEnd++
                                }
                                var expChar = if (numberEnd < end) svgData[numberEnd].code else 0
                                explicitExponent = 0
                                while (numberEnd != end) {
                                    expChar -= 48
                                    if (expChar.toChar() >= '\n') {
                                        break
                                    }
                                    if (explicitExponent < 1024) {
                                        explicitExponent = explicitExponent * 10 + expChar
                                    }
                                    expChar = if (++numberEnd < stringLength) svgData[numberEnd].code else 0
                                }
                                if (negativeExponent) {
                                    explicitExponent = -explicitExponent
                                }
                                exponent += explicitExponent
                            } else {
                                numberEnd = pos
                                explicitExponent = 0
                            }
                            var significand: Long
                            var tooManyDigits: Boolean
                            // More than 19 digits may not fit in a Long. Leading zeros, and a '.'
                            // among them, are discounted first, so "0.000123" counts only from its
                            // first nonzero digit.
                            if (digitCount > 19) {
                                var scanChar = svgData[significandStart]
                                var scanIndex = significandStart
                                while (scanIndex != end && (scanChar == '0' || scanChar == '.')) {
                                    if (scanChar == '0') {
                                        digitCount--
                                    }
                                    scanChar = if (++scanIndex < stringLength) svgData[scanIndex] else '\u0000'
                                }
                                if (digitCount > 19) {
                                    // keep only as many leading digits as stay below 10^18 (unsigned)
                                    var digitIndex = significandStart
                                    var digitChar = svgData[digitIndex]
                                    significand = 0L
                                    // XOR with Long.MIN_VALUE makes the signed < behave as an
                                    // unsigned comparison.
                                    while (digitIndex != integerEnd &&
                                        (significand xor Long.MIN_VALUE) < -8223372036854775808L
                                    ) {
                                        significand = significand * 10L + (digitChar - '0')
                                        digitChar = if (++digitIndex < stringLength) svgData[digitIndex] else '\u0000'
                                    }
                                    // If the integer digits alone reached the limit, the exponent
                                    // counts the integer digits that were dropped. Otherwise
                                    // fraction digits are appended up to the limit and the
                                    // exponent counts back from fractionStart. Either way
                                    // tooManyDigits rules out the exact path below.
                                    if ((significand xor Long.MIN_VALUE) >= -8223372036854775808L) {
                                        exponent = integerEnd - digitIndex + explicitExponent
                                    } else {
                                        var fractionChar = svgData[fractionStart]
                                        var fractionIndex = fractionStart
                                        while (fractionIndex != pos &&
                                            (significand xor Long.MIN_VALUE) < -8223372036854775808L
                                        ) {
                                            significand = significand * 10L + (fractionChar - '0')
                                            fractionChar =
                                                if (++fractionIndex < stringLength) svgData[fractionIndex] else '\u0000'
                                        }
                                        exponent = fractionStart - fractionIndex + explicitExponent
                                    }
                                    tooManyDigits = true
                                } else {
                                    significand = mantissa
                                    tooManyDigits = false
                                }
                            } else {
                                significand = mantissa
                                tooManyDigits = false
                            }
                            // With the XOR undone, the bound on significand works out to 2^24
                            // (16777216). For "12.5", 125 is under that bound and exponent -1 is
                            // in range, so the result is 125f divided by powers[1].
                            if (-10 <= exponent && exponent < 11 && !tooManyDigits &&
                                (significand xor Long.MIN_VALUE) <= -9223372036837998592L
                            ) {
                                // exact when the significand fits a float's mantissa and the power of ten is small
                                var f = significand.toFloat()
                                val powers = kotlin.jvm.internal.k_2.o
                                f = if (exponent < 0) f / powers[-exponent] else f * powers[exponent]
                                if (isNegative) {
                                    f = -f
                                }
                                return@nextFloat (numberEnd.toLong() shl 32) or
                                    (f.toRawBits().toLong() and 0xffffffffL)
                            }
                            // Zero keeps its sign, so "-0" parses to -0.0f.
                            if (significand == 0L) {
                                val f = if (isNegative) -0.0f else 0.0f
                                return@nextFloat (numberEnd.toLong() shl 32) or
                                    (f.toRawBits().toLong() and 0xffffffffL)
                            }
                            // Exponents outside [-126, 128) go straight to the JDK parser on the
                            // original substring, with its sign and exponent included.
                            if (!(-126 <= exponent && exponent < 128)) {
                                val f = svgData.substring(start, numberEnd).toFloat()
                                return@nextFloat (numberEnd.toLong() shl 32) or
                                    (f.toRawBits().toLong() and 0xffffffffL)
                            }
                            // multiply by a 64-bit power-of-ten approximation and build the double's bits directly
                            val factor = kotlin.jvm.internal.k_2.p[exponent + 325]
                            // The significand is shifted left until its top bit is set. Its
                            // 128-bit product with the factor is then formed from 32-bit halves,
                            // and only the upper 64 bits are kept in upper.
                            val leadingZeros = java.lang.Long.numberOfLeadingZeros(significand)
                            val normalized = significand shl leadingZeros
                            val lowSignificand = normalized and 0xffffffffL
                            val highSignificand = normalized ushr 32
                            val lowFactor = factor and 0xffffffffL
                            val highFactor = factor ushr 32
                            val cross = highFactor * lowSignificand
                            val upper = highSignificand * highFactor +
                                ((highSignificand * lowFactor + ((lowSignificand * lowFactor) ushr 32) +
                                    (cross and 0xffffffffL)) ushr 32) +
                                (cross ushr 32)
                            // upper's top bit decides whether one more shift is needed, and
                            // shiftCount records the total normalization shift that feeds the
                            // exponent.
                            val upperBit = (upper ushr 63).toInt()
                            val upperMantissa = upper ushr (upperBit + 9)
                            var shiftCount = leadingZeros + (upperBit xor 1)
                            val lowBits = upper and 0x1ffL
                            // When the nine discarded low bits are all ones, or all zeros while
                            // the mantissa's low two bits are 01, the product is not used. Those
                            // cases are left to the String.toFloat fallback at the end.
                            if (lowBits != 511L && (lowBits != 0L || (3L and upperMantissa) != 1L)) {
                                var rounded = (upperMantissa + 1L) ushr 1
                                // If rounding carried into a new top bit, the mantissa is reset
                                // and shiftCount is reduced by one, so the computed exponent rises
                                // to match.
                                if (rounded >= 9007199254740992L) {
                                    shiftCount--
                                    rounded = 4503599627370496L
                                }
                                val fraction = 0x10000000000000L.inv() and rounded
                                // Only a biased exponent from 1 to 2046, the normal double range,
                                // is built here; anything else also falls back to String.toFloat.
                                // The resulting double is then narrowed to float.
                                val biasedExponent = ((exponent * 217706L) shr 16) + 1024 + 63 - shiftCount
                                if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                    val bits = (biasedExponent shl 52) or fraction
                                    val sign = if (isNegative) Long.MIN_VALUE else 0L
                                    val f = Double.fromBits(bits or sign).toFloat()
                                    return@nextFloat (numberEnd.toLong() shl 32) or
                                        (f.toRawBits().toLong() and 0xffffffffL)
                                }
                            }
                            // This fallback for the undecided cases parses the same substring, so
                            // the result is the JDK's own.
                            val f = svgData.substring(start, numberEnd).toFloat()
                            (numberEnd.toLong() shl 32) or (f.toRawBits().toLong() and 0xffffffffL)
                        }
                        // Unpacks the resume position and the float from the packed Long.
                        next = (packed ushr 32).toInt()
                        val value = Float.fromBits((packed and 0xffffffffL).toInt())
                        // A valid number is stored in aux. When the array fills, it is replaced by
                        // a copy twice the count; for example, the 64th value in the initial
                        // 64-slot array grows it to 128.
                        if (!value.isNaN()) {
                            val data = aux as FloatArray
                            data[numFloats] = value
                            numFloats++
                            if (numFloats >= data.size) {
                                aux = data.copyOf(numFloats * 2)
                            }
                        }
                        // Any run of commas after a number is skipped, so "10,,20" reads the same
                        // as "10 20".
                        while (next < end && svgData[next] == ',') {
                            next++
                        }
                        // Argument reading stops at the end of the data or at the first
                        // non-number, such as the next command letter, where the outer scan then
                        // resumes.
                        if (next >= end || value.isNaN()) {
                            break
                        }
                    }
                }
                // aux is read only after parsing, because the number loop may have replaced it
                // with a larger array.
                val args = aux as FloatArray
                var i: Int
                var length: Int
                // Numbers are consumed in whole groups per element, and a trailing partial group
                // is ignored; for example, "L10 20 30" adds only LineToPoint(10, 20).
                when (elementChar) {
                    'z', 'Z' -> {
                        pathElements.add(ClosePath.INSTANCE)
                    }
                    'm' -> {
                        // Pairs after the first in a moveto become line segments, so "m1 2 3 4"
                        // adds MoveBy(1, 2) then LineBy(3, 4). Fewer than two numbers adds
                        // nothing.
                        length = numFloats - 2
                        if (length >= 0) {
                            pathElements.add(MoveBy(args[0], args[1]))
                            i = 2
                            while (i <= length) {
                                pathElements.add(LineBy(args[i], args[i + 1]))
                                i += 2
                            }
                        }
                    }
                    'M' -> {
                        length = numFloats - 2
                        if (length >= 0) {
                            pathElements.add(MoveToPoint(args[0], args[1]))
                            i = 2
                            while (i <= length) {
                                pathElements.add(LineToPoint(args[i], args[i + 1]))
                                i += 2
                            }
                        }
                    }
                    'l' -> {
                        length = numFloats - 2
                        i = 0
                        while (i <= length) {
                            pathElements.add(LineBy(args[i], args[i + 1]))
                            i += 2
                        }
                    }
                    'L' -> {
                        length = numFloats - 2
                        i = 0
                        while (i <= length) {
                            pathElements.add(LineToPoint(args[i], args[i + 1]))
                            i += 2
                        }
                    }
                    'h' -> {
                        // Each number is one element, so "h5 6" adds HorizontalBy(5) and
                        // HorizontalBy(6).
                        length = numFloats - 1
                        i = 0
                        while (i <= length) {
                            pathElements.add(HorizontalBy(args[i]))
                            i++
                        }
                    }
                    'H' -> {
                        length = numFloats - 1
                        i = 0
                        while (i <= length) {
                            pathElements.add(HorizontalToX(args[i]))
                            i++
                        }
                    }
                    'v' -> {
                        length = numFloats - 1
                        i = 0
                        while (i <= length) {
                            pathElements.add(VerticalBy(args[i]))
                            i++
                        }
                    }
                    'V' -> {
                        length = numFloats - 1
                        i = 0
                        while (i <= length) {
                            pathElements.add(VerticalToY(args[i]))
                            i++
                        }
                    }
                    'c' -> {
                        // Each curve takes six numbers. With 12 numbers, length is 6 and the loop
                        // adds elements at i = 0 and i = 6.
                        length = numFloats - 6
                        i = 0
                        while (i <= length) {
                            pathElements.add(
                                CurveBy(args[i], args[i + 1], args[i + 2], args[i + 3],
                                    args[i + 4], args[i + 5])
                            )
                            i += 6
                        }
                    }
                    'C' -> {
                        length = numFloats - 6
                        i = 0
                        while (i <= length) {
                            pathElements.add(
                                CurveToPoint(args[i], args[i + 1], args[i + 2], args[i + 3],
                                    args[i + 4], args[i + 5])
                            )
                            i += 6
                        }
                    }
                    's' -> {
                        length = numFloats - 4
                        i = 0
                        while (i <= length) {
                            pathElements.add(
                                SmoothCurveBy(args[i], args[i + 1], args[i + 2], args[i + 3])
                            )
                            i += 4
                        }
                    }
                    'S' -> {
                        length = numFloats - 4
                        i = 0
                        while (i <= length) {
                            pathElements.add(
                                SmoothCurveToPoint(args[i], args[i + 1], args[i + 2], args[i + 3])
                            )
                            i += 4
                        }
                    }
                    'q' -> {
                        length = numFloats - 4
                        i = 0
                        while (i <= length) {
                            pathElements.add(
                                QuadBy(args[i], args[i + 1], args[i + 2], args[i + 3])
                            )
                            i += 4
                        }
                    }
                    'Q' -> {
                        length = numFloats - 4
                        i = 0
                        while (i <= length) {
                            pathElements.add(
                                QuadToPoint(args[i], args[i + 1], args[i + 2], args[i + 3])
                            )
                            i += 4
                        }
                    }
                    't' -> {
                        length = numFloats - 2
                        i = 0
                        while (i <= length) {
                            pathElements.add(SmoothQuadBy(args[i], args[i + 1]))
                            i += 2
                        }
                    }
                    'T' -> {
                        length = numFloats - 2
                        i = 0
                        while (i <= length) {
                            pathElements.add(SmoothQuadToPoint(args[i], args[i + 1]))
                            i += 2
                        }
                    }
                    'a' -> {
                        // Each arc takes seven numbers. The fourth and fifth become flags that are
                        // true for any value comparing unequal to 0.0f, so 1 gives true and 0
                        // gives false.
                        length = numFloats - 7
                        i = 0
                        while (i <= length) {
                            pathElements.add(
                                ArcBy(
                                    args[i],
                                    args[i + 1],
                                    args[i + 2],
                                    args[i + 3].compareTo(0.0f) != 0,
                                    args[i + 4].compareTo(0.0f) != 0,
                                    args[i + 5],
                                    args[i + 6]
                                )
                            )
                            i += 7
                        }
                    }
                    'A' -> {
                        length = numFloats - 7
                        i = 0
                        while (i <= length) {
                            pathElements.add(
                                ArcToPoint(
                                    args[i],
                                    args[i + 1],
                                    args[i + 2],
                                    args[i + 3].compareTo(0.0f) != 0,
                                    args[i + 4].compareTo(0.0f) != 0,
                                    args[i + 5],
                                    args[i + 6]
                                )
                            )
                            i += 7
                        }
                    }
                    else -> {
                        // Any other letter, such as 'b' or 'x', aborts the whole parse, and
                        // elements already added to pathElements stay there.
                        throw IllegalArgumentException("Unknown command for: $elementChar")
                    }
                }
            }
            // Resumes after the last consumed number, or after the command letter itself for 'z'.
            index = next
        }
    }

    final override fun getWidth(): Int {
        return (primary as r0_2).getWidth()
    }

    /**
     * CameraAccessException is converted with CameraAccessFailure.fromAccessException, whereas
     * openCamera below wraps it through the constructor instead.
     */
    @Throws(CameraAccessFailure::class)
    open fun getCameraCharacteristics(cameraId: String): CameraCharacteristics {
        try {
            return (primary as CameraManager).getCameraCharacteristics(cameraId)
        } catch (e: CameraAccessException) {
            throw CameraAccessFailure.fromAccessException(e)
        }
    }

    final override fun getHeight(): Int {
        return (primary as r0_2).getHeight()
    }

    /**
     * One wrapper per listener is kept in params.callbackMap under that map's lock. Repeated
     * registrations therefore reuse the wrapper, and unregisterAvailabilityCallback can find it; a
     * later call with another executor keeps the first wrapper and its executor. The system
     * registration itself happens outside the lock, on params.handler.
     */
    open fun registerAvailabilityCallback(
        callbackExecutor: CameraExecutor,
        callback: AvailabilityListener
    ) {
        val params = aux as ManagerParams
        val callbackWrapper = synchronized(params.callbackMap) {
            var existingWrapper = params.callbackMap.get(callback) as AvailabilityCallbackWrapper?
            if (existingWrapper == null) {
                existingWrapper = AvailabilityCallbackWrapper(callbackExecutor, callback)
                params.callbackMap.put(callback, existingWrapper)
            }
            existingWrapper
        }
        (primary as CameraManager).registerAvailabilityCallback(callbackWrapper, params.handler)
    }

    /**
     * A null or never-registered listener leads to a null wrapper, and then nothing is
     * unregistered.
     */
    open fun unregisterAvailabilityCallback(callback: AvailabilityListener?) {
        val wrapper: AvailabilityCallbackWrapper?
        if (callback != null) {
            val params = aux as ManagerParams
            wrapper = synchronized(params.callbackMap) {
                params.callbackMap.remove(callback) as AvailabilityCallbackWrapper?
            }
        } else {
            wrapper = null
        }
        if (wrapper != null) {
            wrapper.disable()
            (primary as CameraManager).unregisterAvailabilityCallback(wrapper)
        }
    }

    @Throws(CameraAccessFailure::class)
    open fun openCamera(cameraId: String, executor: CameraExecutor, callback: CameraDevice.StateCallback) {
        // The caller's callback is wrapped together with the executor, and the system is given
        // that wrapper along with params.handler. A CameraAccessException is rethrown as
        // CameraAccessFailure.
        val stateCallback = ExecutorStateCallback(executor, callback)
        val params = aux as ManagerParams
        try {
            (primary as CameraManager).openCamera(cameraId, stateCallback, params.handler)
        } catch (e: CameraAccessException) {
            throw CameraAccessFailure(e)
        }
    }

    @Throws(CameraAccessFailure::class)
    open fun listCameraIds(): Set<String> {
        // Always returns an empty set here; the method is open, so subclasses may override it.
        return Collections.emptySet()
    }

    fun addParam(param: Any?, name: String) {
        // Kind 18 only: appends "name=value" to the list in primary, and a null param becomes
        // "null" through Kotlin's Any?.toString().
        val entry = name + "=" + param.toString()
        (primary as MutableList<String>).add(entry)
    }

    fun toImageData(): ImageModel {
        // A null or empty URL in primary is rejected, while the bitmap in aux may be null.
        if (TextUtils.isEmpty(primary as String?)) {
            throw IllegalArgumentException("ImageData model must have an imageUrl")
        }
        val imageUrl = primary as String
        val bitmap = aux as Bitmap?
        return ImageModel(bitmap, imageUrl)
    }

    /**
     * The stats are dispatched on the handler in primary through a StatsDispatchTask that also
     * holds this holder; with no handler, nothing is posted.
     */
    fun notifyListener(stats: DecoderStats) {
        synchronized(stats) {}
        (primary as Handler?)?.post(StatsDispatchTask(this, stats, 0))
    }

    /**
     * Writes the same keys that readPersistedInstallation reads, with the status stored as its
     * ordinal.
     */
    fun writePersistedInstallation(entry: InstallationEntry) {
        // Every JSONException or IOException, including a failed rename, is caught and dropped, so
        // callers get no error.
        try {
            val json = JSONObject()
            json.put("Fid", entry.fid)
            json.put("Status", entry.status.ordinal)
            json.put("AuthToken", entry.authToken)
            json.put("RefreshToken", entry.refreshToken)
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            json.put("ExpiresInSecs", entry.expiresInSecs)
            json.put("FisError", entry.fisError)
            val app = aux as AppInstance
            app.checkNotDeleted()
            val filesDir = app.applicationContext.filesDir
            // The JSON is written in full to a temp file in the same directory and only then
            // renamed onto installationFile.
            val tmpFile = File.createTempFile("PersistedInstallation", "tmp", filesDir)
            FileOutputStream(tmpFile).use { fos -> fos.write(json.toString().toByteArray(Charset.forName("UTF-8"))) }
            if (!tmpFile.renameTo(installationFile)) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    /**
     * Maps an internal camera state to a public one and publishes it to the LiveData in aux.
     * MutableLiveData's value setter must be called on the main thread.
     */
    fun updateState(state: CameraInternal.State, error: CameraError?) {
        val publicState: PublicCameraState
        when (state) {
            // The pending-open state is published without an error, even if one was passed in.
            CameraInternal.State.PENDING_OPEN -> {
                val registry = primary as CameraStateRegistry
                val lock = registry.lock
                // while any camera is still closing, a pending open is reported as opening
                val anyClosing = synchronized(lock) {
                    var found = false
                    val iterator = registry.cameraStates.entries.iterator()
                    while (iterator.hasNext()) {
                        if ((iterator.next().value as CameraStateRegistry.CameraRegistration).state == CameraInternal.State.CLOSING) {
                            found = true
                            break
                        }
                    }
                    found
                }
                val type = if (anyClosing) PublicCameraStateType.OPENING else PublicCameraStateType.PENDING_OPEN
                publicState = PublicCameraState(type, null)
            }
            CameraInternal.State.OPENING -> {
                publicState = PublicCameraState(PublicCameraStateType.OPENING, error)
            }
            // CONFIGURED is reported as OPEN, RELEASING as CLOSING and RELEASED as CLOSED, each
            // carrying the passed error.
            CameraInternal.State.OPEN, CameraInternal.State.CONFIGURED -> {
                publicState = PublicCameraState(PublicCameraStateType.OPEN, error)
            }
            CameraInternal.State.CLOSING, CameraInternal.State.RELEASING -> {
                publicState = PublicCameraState(PublicCameraStateType.CLOSING, error)
            }
            CameraInternal.State.CLOSED, CameraInternal.State.RELEASED -> {
                publicState = PublicCameraState(PublicCameraStateType.CLOSED, error)
            }
            else -> throw IllegalStateException("Unknown internal camera state: $state")
        }
        CameraSupport.debug("CameraStateMachine", "New public camera state $publicState from $state and $error")
        // A state equal to the current value, by PublicCameraState's equals, is not set again, so
        // observers are not notified for a repeat.
        if (!Objects.equals((aux as MutableLiveData<Any?>).value, publicState)) {
            CameraSupport.debug("CameraStateMachine", "Publishing new public camera state $publicState")
            (aux as MutableLiveData<Any?>).value = publicState
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: ObjectHolder? = null

        /**
         * Lazily created singleton using double-checked locking on the class; because instance is
         * volatile, other threads see the fully built holder.
         */
        @JvmStatic
        fun getInstance(): ObjectHolder {
            return instance ?: synchronized(ObjectHolder::class.java) {
                // Casting null to Any? selects the (kind, Any?) constructor, and kind 0 falls to
                // its else branch, which creates two CopyOnWriteArraySets.
                instance ?: ObjectHolder(0, null as Any?)
                    .also { objectHolder -> instance = objectHolder }
            }
        }
    }

    final override fun getSurface(): Surface? {
        return (primary as r0_2).getSurface()
    }

    /**
     * Only kind 18 has its own form: the target's simple class name followed by the collected
     * entries. For example, a Foo target after addParam(3, "x") and addParam("a", "y") gives
     * "Foo{x=3, y=a}". Other kinds use the default Object string.
     */
    override fun toString(): String {
        when (kind) {
            18 -> {
                val sb = StringBuilder(100)
                // For kind 18, aux is non-null because its constructor checks the target.
                sb.append(aux!!.javaClass.simpleName).append('{')
                val keysCount = (primary as List<*>).size
                for (i in 0 until keysCount) {
                    val key = (primary as List<*>)[i] as String
                    sb.append(key)
                    if (i < keysCount - 1) {
                        sb.append(", ")
                    }
                }
                return sb.append('}').toString()
            }
            else -> return super.toString()
        }
    }
}
