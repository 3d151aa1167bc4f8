/*
 * Gathers unrelated helpers behind one class. The kind field, fixed at construction, selects which
 * empty collection construct() returns and which factory zza() calls, while then() turns a
 * finished task into an already completed one. fetchInstallationId suspends on two installation
 * tasks in turn and replaces any Exception with an empty string instead of rethrowing. The
 * companion object maps proto info into button and text models, and reuses or installs a window
 * callback wrapper under a shared lock. It also fills unset PostHog config fields before
 * registering integrations in a fixed order.
 */
package app.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Window

import com.google.android.gms.internal.firebase_auth_api.zzag
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zzpb
import com.google.android.gms.internal.measurement.zzpo
import com.google.android.gms.internal.measurement.zzpu
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeg
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.t_2

import core.NoOpLogger
import crashlytics.CrashlyticsLogger
import errors.StatusException
import handlers.HandlerConfig
import holders.ButtonSpec
import installations.FirebaseInstallationsApi
import logcat.LogcatIntegration
import logging.EventLogger
import model.Button
import model.ButtonModel
import model.TextModel
import platform.ActivityLifecycleIntegration
import platform.AndroidContext
import platform.AndroidLogger
import platform.AppInstallIntegration
import platform.LifecycleObserverIntegration
import platform.SharedPreferencesStore
import posthog.PostHogConfig
import proto.ActionInfo
import proto.ButtonInfo
import proto.TextInfo
import replay.ReplayIntegration
import sessions.InstallationIds
import support.ButtonBuilder
import support.MainHandler
import support.TextBuilder
import windowcallbacks.WindowCallbackWrapper

import kotlinx.coroutines.tasks.await

import java.io.File
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentSkipListMap

/**
 * One class serves several interfaces; kind decides which collection construct() returns and which value
 * zza() returns.
 */
class AnalyticsHelper : AnalyticsListener, Continuation<Any?, Any?>,
    EventLogger, com.google.protobuf.j0_2,
    com.google.gson.internal.ObjectConstructor<Any>,
    zzeg {
    /**
     * The default 5 matches no explicit case, so construct() gives a LinkedHashMap and zza() gives
     * zzpb.zzb().
     */
    @JvmField
    var kind = 5

    /**
     * Leaves kind at its initial value of 5.
     */
    constructor()

    /**
     * Any Int is stored unchecked; values other than 0, 1, 2, 20 and 21 reach the else branches of
     * construct() and zza().
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    // Kinds outside the supported set fall back to 16.
    constructor(kind: Int, marker: Int) : this(
        when (kind) {
            // marker is never read. Example: kind 20 becomes 16, so construct() then returns a
            // LinkedHashMap instead of a LinkedHashSet.
            17, 18, 19, 25, 26, 27, 28, 29 -> kind
            else -> 16
        }
    )

    /**
     * The token is awaited before the id, and each step fails on its own. Example: the token task
     * fails and the id task succeeds, giving InstallationIds(id, ""). Both failing gives two empty
     * strings and two warnings.
     */
    suspend fun fetchInstallationId(installations: FirebaseInstallationsApi): InstallationIds {
        // Get installation auth token.
        val authToken: String = try {
            // await suspends until the task completes and throws the task's exception if it
            // failed, which the catch below turns into an empty token.
            installations.getToken(false).await().token
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", e)
            ""
        }

        // Get Firebase installation id.
        val firebaseInstallationId: String = try {
            installations.getId().await()
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", e)
            ""
        }
        // The id goes first and the token second, the reverse of the order in which they were
        // fetched.
        return InstallationIds(firebaseInstallationId, authToken)
    }

    /**
     * eventParams is ignored; each call only writes the same debug message, with no throwable.
     */
    override fun logEvent(eventParams: Bundle) {
        CrashlyticsLogger.DEFAULT.debug("Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
    }

    /**
     * A new empty instance is made on every call. Kind 20 gives an insertion-ordered set and kind
     * 21 a sorted concurrent map; every other kind, including 5 and the fallback 16, gives an
     * insertion-ordered map.
     */
    override fun construct(): Any {
        return when (kind) {
            20 -> LinkedHashSet<Any?>()
            21 -> ConcurrentSkipListMap<Any, Any>()
            else -> LinkedHashMap<Any?, Any?>()
        }
    }

    /**
     * The result is a task that is already complete. On success the original result is dropped and
     * null is returned. On failure a StatusException tagged "INTERNAL_ERROR" is built, and
     * zzag.zzb receives an empty string when the task has no exception.
     */
    override fun then(task: Task<Any?>): Any? {
        return if (task.isSuccessful) {
            Tasks.forResult<Any?>(null)
        } else {
            val exception = task.exception
            Tasks.forException<Any?>(
                StatusException(
                    "INTERNAL_ERROR",
                    zzag.zzb(if (exception != null) exception.message else "")
                )
            )
        }
    }

    /**
     * Kinds 0, 1 and 2 each call a different factory; all other kinds fall through to the last
     * one.
     */
    override fun zza(): Any {
        return when (kind) {
            0 -> zzpo.zzb()
            1 -> zzng.zzaw()
            2 -> zzpu.zzf()
            else -> zzpb.zzb()
        }
    }

    companion object {
        /**
         * Builds a ButtonModel from ButtonInfo.
         */
        @JvmStatic
        fun buildButton(actionInfo: ActionInfo, buttonInfo: ButtonInfo): ButtonModel {
            // The action URL is applied first, so it is kept even when buttonInfo holds no button.
            val builder = createBuilder(actionInfo)
            // A default-instance ButtonInfo skips the button entirely, so the model is built with
            // only what createBuilder set.
            if (buttonInfo != ButtonInfo.getDefaultInstance()) {
                val spec = ButtonSpec(24, null)
                if (!TextUtils.isEmpty(buttonInfo.getButtonColor())) {
                    spec.color = buttonInfo.getButtonColor()
                }
                if (buttonInfo.hasText()) {
                    val textBuilder = TextBuilder(26, 0)
                    val text = buttonInfo.getText()
                    if (!TextUtils.isEmpty(text.getHexColor())) {
                        textBuilder.hexColor = text.getHexColor()
                    }
                    if (!TextUtils.isEmpty(text.getText())) {
                        textBuilder.text = text.getText()
                    }
                    spec.text = textBuilder.build()
                }
                // Validation runs only after both fields are filled. Example: a button with text
                // but an empty color throws here. A non-empty color with hasText() false throws on
                // the next line.
                if (TextUtils.isEmpty(spec.color as String?)) {
                    throw IllegalArgumentException("Button model must have a color")
                }
                val buttonText = spec.text as TextModel?
                    ?: throw IllegalArgumentException("Button model must have text")
                builder.button = Button(buttonText, spec.color as String)
            }
            return builder.build()
        }

        @JvmStatic
        fun createBuilder(actionInfo: ActionInfo): ButtonBuilder {
            val builder = ButtonBuilder(24, 0)
            // TextUtils.isEmpty is true for both null and "", so only a non-empty URL is copied
            // and the builder otherwise keeps its own default.
            if (!TextUtils.isEmpty(actionInfo.getActionUrl())) {
                val actionUrl = actionInfo.getActionUrl()
                if (!TextUtils.isEmpty(actionUrl)) {
                    builder.actionUrl = actionUrl
                }
            }
            return builder
        }

        @JvmStatic
        fun buildText(textInfo: TextInfo): TextModel {
            // Empty text or color is skipped, leaving that field at whatever the builder starts
            // with.
            val textBuilder = TextBuilder(26, 0)
            if (!TextUtils.isEmpty(textInfo.getText())) {
                textBuilder.text = textInfo.getText()
            }
            if (!TextUtils.isEmpty(textInfo.getHexColor())) {
                textBuilder.hexColor = textInfo.getHexColor()
            }
            return textBuilder.build()
        }

        /**
         * Returns the tracker of the window's callback wrapper, wrapping the current callback on first use.
         */
        @JvmStatic
        fun getWindowTracker(window: Window): t_2 {
            // Holding the lock across lookup and install makes the check-then-wrap step atomic, so
            // two threads cannot both wrap the same window.
            synchronized(WindowCallbackWrapper.lock) {
                val wrappers = WindowCallbackWrapper.wrappers
                // The map holds weak references, so a wrapper that has been collected reads as
                // null and a new one is installed.
                val wrapper = wrappers[window]?.get()
                if (wrapper == null) {
                    val callback = window.callback
                    val tracker: t_2
                    // With no callback nothing is wrapped or stored, so each call here returns a
                    // fresh tracker that no window feeds.
                    if (callback == null) {
                        tracker = t_2(9)
                    } else {
                        val newWrapper = WindowCallbackWrapper(callback)
                        // The wrapper is set on the window before it is recorded, and both steps
                        // happen under the lock.
                        window.callback = newWrapper
                        wrappers[window] = WeakReference(newWrapper)
                        tracker = newWrapper.tracker
                    }
                    return tracker
                }
                return wrapper.tracker
            }
        }

        @JvmStatic
        fun configurePostHog(
            context: Context,
            config: PostHogConfig,
        ) {
            // Only a NoOpLogger is replaced; any other logger the caller set is kept.
            var logger = config.logger
            if (logger is NoOpLogger) {
                logger = AndroidLogger(config)
            }
            config.logger = logger
            // This line and the storage, preferences and network lines below fill a field only
            // when it is null, so values set by the caller win.
            config.context = config.context ?: AndroidContext(context, config)
            // getDir prefixes "app_" to the name, so this directory is named
            // app_app_posthog-disk-queue.
            val posthogDir = context.getDir("app_posthog-disk-queue", Context.MODE_PRIVATE)
            // The event queue and the replay queue both live under the cache directory, separate
            // from the legacy path.
            val posthogQueue = File(context.cacheDir, "posthog-disk-queue")
            val posthogReplay = File(context.cacheDir, "posthog-disk-replay-queue")
            config.legacyStoragePath = config.legacyStoragePath ?: posthogDir.absolutePath
            config.storagePath = config.storagePath ?: posthogQueue.absolutePath
            config.replayStoragePath = config.replayStoragePath ?: posthogReplay.absolutePath
            config.preferences = config.preferences ?: SharedPreferencesStore(context, config)
            config.networkStatus = config.networkStatus ?: androidx.appcompat.view.a_2(context)
            // Only "posthog-flutter" keeps its own name and version; any other name, including
            // null, is overwritten with the Android name and version.
            if (config.sdkName != "posthog-flutter") {
                config.sdkName = "posthog-android"
                config.sdkVersion = "3.11.2"
            }
            // One handler instance is shared by the replay and lifecycle observer integrations.
            val handler = MainHandler(null as HandlerConfig?)
            config.addIntegration(ReplayIntegration(context, config, handler))
            config.addIntegration(LogcatIntegration(config))
            // This needs both an Application context and at least one of deep links, screen views
            // or session replay. Example: an Activity context with all three flags set adds
            // nothing here.
            if (context is Application && (config.captureDeepLinks || config.captureScreenViews || config.sessionReplay)) {
                config.addIntegration(ActivityLifecycleIntegration(context, config))
            }
            if (config.captureApplicationLifecycleEvents) {
                config.addIntegration(AppInstallIntegration(context, config))
            }
            // Integrations are added in order: replay, logcat, the optional activity and install
            // ones, then this observer last.
            config.addIntegration(LifecycleObserverIntegration(context, config, handler))
        }
    }
}
