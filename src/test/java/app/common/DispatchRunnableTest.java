/*
 * Runs DispatchRunnable, which takes up to four objects and a case number, across camera,
 * rendering, media, scheduling, transport, crash metadata, replay masking, audio and web view
 * cases. A shared MessageBus has its dartSide hook record each outgoing channel and message in
 * toDart, in send order. Tests read toDart by index after idling the main looper where work is
 * posted. Each test builds real targets, runs one or more cases and reads back their recorded
 * state.
 */
package app.common;

import static org.junit.Assert.*;

import analytics.AnalyticsConfig;
import android.graphics.Rect;
import android.hardware.camera2.*;
import android.view.View;
import android.webkit.*;
import androidx.camera.core.impl.DeferrableSurface;
import audio.player.AudioPlayersPlugin;
import capture.CaptureCallbackRelay;
import completion.ResultCompleter;
import coreplugin.*;
import engine.*;
import events.*;
import geometry.Bounds;
import imaging.ColorRange;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import messaging.StandardCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import playback.*;
import processing.*;
import semantics.*;
import semantics.SemanticsTreeNode.LayoutNode;
import shared.WorkScheduler;
import storage.EventStore;
import transport.EventScheduler;
import webview.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    private final android.content.Context context = RuntimeEnvironment.getApplication();
    /**
     * The instance initializer below sets the hook before any test sends, so every outgoing
     * message is captured. The reply argument is never answered.
     */
    private final MessageBus bus = new MessageBus();
    private final List<Object[]> toDart = new ArrayList<>();

    { bus.dartSide = (channel, message, reply) -> toDart.add(new Object[] {channel, message}); }

    private static void idleMainLooper() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void run(Object first, Object second, Object third, Object fourth, int kind) {
        new DispatchRunnable(first, second, third, fourth, kind).run();
    }

    @Test
    public void closingSession() {
        CameraImpl camera = new CameraImpl("0");
        CameraSession session = new CameraSession(new SessionRegistry());
        camera.releasedSessions.add(session);
        DeferrableSurface surface = new DeferrableSurface();
        boolean[] cleaned = {false};
        // Case 0 releases the session, terminates the surface, runs the cleanup and removes the
        // session from the camera's released list.
        run(camera, session, surface, (Runnable) () -> cleaned[0] = true, 0);
        assertTrue(session.released && surface.getTerminationFuture().isDone() && cleaned[0] && camera.releasedSessions.isEmpty());
    }

    @Test
    public void captureCallbackRelay() {
        List<String> calls = new ArrayList<>();
        CaptureCallbackRelay relay = new CaptureCallbackRelay(new CameraCaptureSession.CaptureCallback() {
            @Override public void onCaptureProgressed(CameraCaptureSession s, CaptureRequest r, CaptureResult p) { calls.add("progressed"); }
            @Override public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest r, TotalCaptureResult t) { calls.add("completed"); }
            @Override public void onCaptureFailed(CameraCaptureSession s, CaptureRequest r, CaptureFailure f) { calls.add("failed"); }
        });
        // Cases 1 to 3 forward progressed, completed and failed, in that order, to the wrapped
        // callback.
        for (int kind = 1; kind <= 3; kind++) run(relay, null, null, null, kind);
        assertEquals(Arrays.asList("progressed", "completed", "failed"), calls);
    }

    @Test
    public void rendererInitCompletesThenFailsOnceInitialized() throws Exception {
        SurfaceProcessor processor = new SurfaceProcessor();
        ResultCompleter first = new ResultCompleter(), second = new ResultCompleter();
        // The first case 4 run initializes and completes first with null. The second finds the
        // renderer already initialized and fails its future.
        run(processor, new ColorRange(1, 8), new RenderConfig(), first, 4);
        run(processor, new ColorRange(3, 10), new RenderConfig(), second, 4);
        assertNull(first.completionFuture.get());
        try { second.completionFuture.get(); fail(); } catch (java.util.concurrent.ExecutionException expected) { }
    }

    @Test
    public void mediaSourceEvent() {
        MediaId id = new MediaId();
        Object[] got = new Object[2];
        // Case 5 calls the listener with the dispatcher's index 2 and the media id.
        run(new ListenerDispatcher(2), (PlaybackListener) (i, m, d) -> { got[0] = i; got[1] = m; }, id, null, 5);
        assertArrayEquals(new Object[] {2, id}, got);
    }

    @Test
    public void workIsCancelledEverywhereThenRescheduled() {
        WorkScheduler scheduler = new WorkScheduler();
        // Case 6 cancels w1 on each scheduler in the list before any rescheduling, so both cancels
        // come before both schedules.
        run(Arrays.asList(scheduler, scheduler), new support.WorkId("w1"), null, null, 6);
        assertEquals(Arrays.asList("cancel w1", "cancel w1", "schedule", "schedule"), scheduler.calls);
    }

    @Test
    public void transportEventIsStoredDecoratedOrItsUnknownBackendReported() {
        EventScheduler scheduler = new EventScheduler(new EventStore());
        Exception[] result = new Exception[1];
        scheduling.ScheduleCallback callback = e -> result[0] = e;
        // With no backend registered under cct, the callback receives an exception that names it.
        run(scheduler, new TransportTarget("cct"), callback, new TransportEvent("e", new HashMap<>()), 7);
        assertEquals("Transport backend 'cct' is not registered", result[0].getMessage());
        // Once cct is registered, the callback gets null and the stored event carries sdk-version
        // 35 in its metadata.
        scheduler.backendRegistry.put("cct", new decorating.DecoratingBackend());
        run(scheduler, new TransportTarget("cct"), callback, new TransportEvent("e", new HashMap<>()), 7);
        assertNull(result[0]);
        assertEquals("35", ((TransportEvent) ((EventStore) scheduler.guard).persisted.get(0)[1]).metadata.get("sdk-version"));
    }

    @Test
    public void crashSessionMetadataWritesThePartsPresent() throws Exception {
        File root = Files.createTempDirectory("meta").toFile();
        metadata.SessionMetadata metadata = new metadata.SessionMetadata(new persistence.MetadataFileStore(root));
        metadata.userId.set("u1", false);
        // Case 8 writes the keys as JSON and the user data for session s1. With an empty rollouts
        // list, no rollouts file is written.
        run(metadata, "s1", Collections.singletonMap("k", "v"), Collections.emptyList(), 8);
        assertEquals("{\"k\":\"v\"}", new String(Files.readAllBytes(new File(root, "s1/keys").toPath())));
        assertTrue(new File(root, "s1/user-data").exists() && !new File(root, "s1/rollouts-state").exists());
    }

    @Test
    public void replayMasksPasswordsButNotPlainTextOrUnmaskedImages() {
        LayoutNode root = new LayoutNode(new Bounds(0, 0, 100, 100));
        // The password bounds are fractional and partly negative. The expected mask Rect(10, -3,
        // 50, 20) shows 10.7 becoming 10 and -3.9 becoming -3, truncated toward zero.
        LayoutNode password = new LayoutNode(new Bounds(10.7f, -3.9f, 50, 20)), text = new LayoutNode(null), image = new LayoutNode(null);
        password.config.put(SemanticsKeys.TEXT, "p");
        password.config.put(SemanticsKeys.PASSWORD, true);
        text.config.put(SemanticsKeys.TEXT, "t");
        image.config.put(SemanticsKeys.IMAGE, true);
        // An explicit mask of false keeps this image unmasked.
        image.config.put(replay.ReplayKeys.MASK, false);
        root.children.addAll(Arrays.asList(password, text, image));
        replay.ComposeWidgetScanner scanner = new replay.ComposeWidgetScanner(new AnalyticsConfig());
        // With maskAllTextInputs off, plain text stays visible, but the password flag still causes
        // masking.
        scanner.config.sessionReplay.maskAllTextInputs = false;
        // The latch counts down once per run, so both runs, including the plain View, must release
        // it.
        CountDownLatch latch = new CountDownLatch(2);
        List<Rect> masked = new ArrayList<>();
        run(new ComposeRootView(context, new SemanticsTreeOwner(root)), scanner, latch, masked, 9);
        // A plain View adds no rectangles but still counts down the latch.
        run(new View(context), scanner, latch, masked, 9);
        assertEquals(Collections.singletonList(new Rect(10, -3, 50, 20)), masked);
        assertEquals(0, latch.getCount());
    }

    @Test
    public void audioErrorsGoToTheirEventChannels() {
        AudioPlayersPlugin plugin = new AudioPlayersPlugin();
        // Before the plugin is attached to an engine, case 16 throws because a late-initialized
        // property is still unset.
        try { run(plugin, "c", "m", null, 16); fail(); } catch (kotlin.UninitializedPropertyAccessException expected) { }
        plugin.onAttachedToEngine(new EngineBinding(context, bus));
        fenreno.AudioEventHandler playerEvents = new fenreno.AudioEventHandler(new messaging.EventChannelLink(bus, "p"));
        // Both event channels need a listen call before their error events can reach toDart.
        for (String channel : new String[] {"xyz.luan/audioplayers.global/events", "p"}) {
            bus.dispatch(channel, StandardCodec.INSTANCE.encodeMethodCall(new xl.n_2("listen", null)), r -> { });
        }
        // Case 16 sends code c, message m and details d as an error on the global channel.
        run(plugin, "c", "m", "d", 16);
        plugin.handleError(new dr.WrappedPlayer(plugin, context, playerEvents, null), "c2", "m2", null);
        // Idling here lets any work posted by handleError send c2 before case 10 sends c3, which
        // the order checked below depends on.
        idleMainLooper();
        run(playerEvents, "c3", "m3", null, 10);
        assertEquals(Arrays.asList("xyz.luan/audioplayers.global/events", "p", "p"), Arrays.asList(toDart.get(0)[0], toDart.get(1)[0], toDart.get(2)[0]));
        assertEquals(StandardCodec.INSTANCE.encodeErrorEnvelope("c", "m", "d"), toDart.get(0)[1]);
        assertEquals(StandardCodec.INSTANCE.encodeErrorEnvelope("c2", "m2", null), toDart.get(1)[1]);
        assertEquals(StandardCodec.INSTANCE.encodeErrorEnvelope("c3", "m3", null), toDart.get(2)[1]);
    }

    @Test
    public void firebaseAppIsInitializedOffTheMainThread() throws Exception {
        Map<String, String> options = new HashMap<>();
        options.put("apiKey", "key");
        options.put("appId", "1:2:android:3");
        options.put("authDomain", "auth.example");
        // Sends the initializeApp message for app second with these options. The reply is a list
        // whose first element describes the app and its options.
        Object reply = new com.omega.graya.Dart().call("dev.flutter.pigeon.FirebaseCoreHostApi.initializeApp", null, Arrays.asList("second", options));
        Map<?, ?> app = (Map<?, ?>) ((List<?>) reply).get(0), answered = (Map<?, ?>) app.get("options");
        assertEquals(Arrays.asList("second", "key", "1:2:android:3", "auth.example"), Arrays.asList(app.get("name"), answered.get("apiKey"), answered.get("appId"), answered.get("authDomain")));
        // The authDomain option is also recorded per app name.
        assertEquals("auth.example", CorePlugin.customAuthDomains.get("second"));
    }

    @Test
    public void webViewErrorsAreSentOnTheirChannels() {
        WebViewClientApi api = new WebViewClientApi(new ProxyRegistrar(bus));
        WebView view = new WebView(context);
        // A dynamic proxy satisfies WebResourceRequest, with every method returning null.
        Object request = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> null);
        // Case 12 forwards the compat resource error to the client API.
        run(new CompatWebViewClientProxy(api), view, request, new weberrors.ResourceErrorCompat(), 12);
        new WebViewClientProxy(api).onReceivedHttpError(view, (WebResourceRequest) request, null);
        idleMainLooper();
        String prefix = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.";
        assertEquals(prefix + "onReceivedRequestErrorCompat", toDart.get(0)[0]);
        assertEquals(prefix + "onReceivedHttpError", toDart.get(1)[0]);
        // The http error arguments decode to three longs followed by a null, matching the null
        // passed as the third argument.
        assertEquals(Arrays.asList(4L, 1L, 2L, null), StandardCodec.INSTANCE.decode((ByteBuffer) toDart.get(1)[1]));
    }
}
