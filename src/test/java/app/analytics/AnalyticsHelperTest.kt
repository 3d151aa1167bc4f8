/*
 * Covers the static PostHog configuration in AnalyticsHelper, which fills defaults and installs
 * integrations unless the config already holds values or turns features off. It also covers
 * instance roles chosen by constructor arguments: installation id lookup, logging without
 * analytics, collection construction, task wrapping and flag suppliers. The in-app message
 * builders are checked for field mapping and for rejecting a button without a color or text.
 */
package app.analytics

import android.app.Application
import android.os.Bundle
import org.robolectric.*
import com.google.android.gms.internal.measurement.*
import com.google.android.gms.tasks.*
import errors.StatusException
import installations.LocalInstallations
import kotlinx.coroutines.runBlocking
import model.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog
import platform.*
import posthog.PostHogConfig
import proto.*
import replay.ReplayIntegration
import java.util.concurrent.ConcurrentSkipListMap

@RunWith(RobolectricTestRunner::class)
class AnalyticsHelperTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun sessionReplayConfigDefaults() {
        val config = PostHogConfig("key")
        AnalyticsHelper.configurePostHog(app, config)
        // The default disk queue sits in the app's data directory beside filesDir, and the SDK
        // name and version are filled in.
        assertEquals(listOf(true, true, app.filesDir.parent + "/app_app_posthog-disk-queue", "posthog-android", "3.11.2"),
            listOf(config.logger is AndroidLogger, config.networkStatus is androidx.appcompat.view.a_2, config.legacyStoragePath, config.sdkName, config.sdkVersion))
        assertEquals(listOf(ReplayIntegration::class, logcat.LogcatIntegration::class, ActivityLifecycleIntegration::class,
            AppInstallIntegration::class, LifecycleObserverIntegration::class), config.integrations.map { it::class })
        // The replay and lifecycle observer integrations share one handler instance.
        assertSame((config.integrations[0] as ReplayIntegration).handler, (config.integrations[4] as LifecycleObserverIntegration).handler)
    }

    @Test
    fun flagsOffAndFlutterSdkKeepTheirSettings() {
        val config = PostHogConfig("key").apply {
            captureDeepLinks = false; captureScreenViews = false; captureApplicationLifecycleEvents = false
            sdkName = "posthog-flutter"; storagePath = "/kept"
        }
        val logger = AndroidLogger(config).also { config.logger = it }
        AnalyticsHelper.configurePostHog(app, config)
        assertSame(logger, config.logger)
        assertEquals(listOf("posthog-flutter", "/kept"), listOf(config.sdkName, config.storagePath))
        // With deep links, screen views and lifecycle events off, three integrations remain
        // instead of five.
        assertEquals(3, config.integrations.size)
    }

    @Test
    fun installationIds() = runBlocking {
        val ids = AnalyticsHelper().fetchInstallationId(LocalInstallations())
        assertTrue(ids.fid.isNotEmpty() && ids.authToken.isNotEmpty())
        // A failing installations source yields empty strings for both fields instead of throwing
        // out of runBlocking.
        val failed = AnalyticsHelper().fetchInstallationId(LocalInstallations(IllegalStateException("offline")))
        assertEquals(listOf("", ""), listOf(failed.fid, failed.authToken))
    }

    @Test
    fun loggingWithNoAnalytics() {
        AnalyticsHelper().logEvent(Bundle())
        // With no analytics available, the event is dropped and exactly one line is logged under
        // that tag.
        assertEquals("Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
            ShadowLog.getLogsForTag("FirebaseCrashlytics").single().msg)
    }

    @Test
    fun collectionConstructors() {
        // Argument 20 builds a LinkedHashSet and 21 a ConcurrentSkipListMap, while 20 with a
        // second argument builds a LinkedHashMap.
        assertEquals(listOf(LinkedHashSet::class, ConcurrentSkipListMap::class, LinkedHashMap::class),
            listOf(AnalyticsHelper(20), AnalyticsHelper(21), AnalyticsHelper(20, 0)).map { it.construct()::class })
    }

    @Test
    fun taskFailureWrapper() {
        // A successful task maps to a task with a null result. A failed one maps to a
        // StatusException with INTERNAL_ERROR and the original message.
        assertNull((AnalyticsHelper().then(Tasks.forResult(1)) as Task<*>).result)
        val error = (AnalyticsHelper().then(Tasks.forException(Exception("boom"))) as Task<*>).exception as StatusException
        assertEquals(listOf("INTERNAL_ERROR", "boom"), listOf(error.errorCode, error.message))
    }

    @Test
    fun flagSuppliers() {
        assertEquals(listOf(zzng.zzaw(), zzpb.zzb()), listOf(AnalyticsHelper(1).zza(), AnalyticsHelper(7).zza()))
    }

    @Test
    fun inAppMessageModels() {
        val text = TextInfo("Buy", "#000000")
        assertEquals(ButtonModel("https://a", Button(TextModel("Buy", "#000000"), "#ffffff")),
            AnalyticsHelper.buildButton(ActionInfo("https://a"), ButtonInfo("#ffffff", text)))
        // An empty action URL with default button info maps to all-null fields. Empty text becomes
        // null but keeps its color.
        assertEquals(ButtonModel(null, null), AnalyticsHelper.buildButton(ActionInfo(""), ButtonInfo.getDefaultInstance()))
        assertEquals(TextModel(null, "#000000"), AnalyticsHelper.buildText(TextInfo("", "#000000")))
    }

    @Test
    fun buttonNeedsColorAndText() {
        // An empty button color and a null text each fail with their own message.
        val errors = listOf(ButtonInfo("", TextInfo("Buy", "")), ButtonInfo("#ffffff", null))
            .map { assertThrows(IllegalArgumentException::class.java) { AnalyticsHelper.buildButton(ActionInfo(""), it) }.message }
        assertEquals(listOf("Button model must have a color", "Button model must have text"), errors)
    }
}
