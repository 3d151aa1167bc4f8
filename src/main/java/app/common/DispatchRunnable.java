/*
 * Runs one deferred job, picked by a switch on kind, and does not touch shared state of its own.
 * Each case casts first to fourth to the types it expects, so a caller must pair kind with
 * matching values or run throws ClassCastException. The jobs are: a camera session release (0),
 * forwarding of capture callbacks (1–3), renderer setup reported to a completer (4), a playback
 * listener call (5), rescheduling of work (6), sending a transport event (7), writing session
 * metadata (8), a semantics scan for areas to mask (9), and app initialization (11). Cases 12–15
 * forward WebView errors, and cases 10, 16 and the default forward stream errors.
 */
package app.common;

import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Logger;

import analytics.AnalyticsConfig;
import app.dispatch.SemanticsRoot;
import appcore.AppOptions;
import appcore.AppOptionsBuilder;
import appcore.CoreApp;
import async.ResultFuture;
import audio.AudioPluginHost;
import backends.Backend;
import capture.CaptureCallbackRelay;
import channels.ChannelCodec;
import channels.EventEmitter;
import collections.CollectionUtils;
import completion.ResultCompleter;
import config.WorkConfiguration;
import coreplugin.CorePlugin;
import coreplugin.PigeonInitResult;
import coreplugin.PigeonOptions;
import decorating.DecoratingBackend;
import events.TransportEvent;
import events.TransportTarget;
import executors.MainExecutors;
import futures.CombinedFuture;
import geometry.Bounds;
import imaging.ColorRange;
import imaging.DebugLog;
import metadata.SessionMetadata;
import playback.ListenerDispatcher;
import playback.LoadData;
import playback.MediaId;
import playback.PlaybackListener;
import player.PlayerInstance;
import processing.DeferredAction;
import processing.RenderConfig;
import processing.SurfaceProcessor;
import replay.ComposeWidgetScanner;
import replay.ReplayKeys;
import replies.ResultHandler;
import runtime.Preconditions;
import scheduling.ScheduleCallback;
import semantics.SemanticsKey;
import semantics.SemanticsKeys;
import semantics.SemanticsProps;
import semantics.SemanticsTreeNode;
import semantics.SemanticsTreeOwner;
import shared.SemanticsNodeFactory;
import shared.WorkScheduler;
import shared.WorkSchedulers;
import storage.EventStore;
import streams.EventStreamHandler;
import support.PigeonChannel;
import support.SemanticsCollector;
import support.WorkId;
import transport.EventScheduler;
import weberrors.ResourceErrorCompat;
import webview.BaseRegistrar;
import webview.ChannelReply;
import webview.CompatWebViewClientProxy;
import webview.WebViewClientApi;
import webview.WebViewClientProxy;
import workers.AsyncAction;

/**
 * Runs one of several deferred actions, chosen by {@code kind}, on up to four captured values.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Values 0 to 16 select a case. Any other value falls to the default branch, which treats
     * first as a PlayerInstance.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * In cases 10 and 16 and in the default branch this is passed on uncast as the error details.
     */
    public final Object fourth;

    public DispatchRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            {
                CameraImpl camera = (CameraImpl)first;
                CaptureSessionHandle session = (CaptureSessionHandle)second;
                androidx.camera.core.impl.DeferrableSurface surface = (androidx.camera.core.impl.DeferrableSurface)third;
                Runnable onReleased = (Runnable)fourth;
                // The session is taken out of camera.releasedSessions before releaseSession is
                // asked for the future that the listener below waits on.
                camera.releasedSessions.remove(session);
                ResultFuture releaseFuture = camera.releaseSession(session);
                surface.close();
                // onReleased is attached as a listener to the combination of the session release future and
                // surface.getTerminationFuture(), after surface.close() has been called.
                List pending = Arrays.asList(new ResultFuture[]{releaseFuture, surface.getTerminationFuture()});
                new CombinedFuture(
                        new ArrayList(pending),
                        false,
                        MainExecutors.directExecutor()
                ).addListener(onReleased, MainExecutors.directExecutor());
                return;
            }
            case 1:
            {
                CaptureCallbackRelay relay = (CaptureCallbackRelay)first;
                CameraCaptureSession session = (CameraCaptureSession)second;
                CaptureRequest request = (CaptureRequest)third;
                CaptureResult result = (CaptureResult)fourth;
                // Cases 1 to 3 pass the session, request and result or failure to relay.callback
                // unchanged, on whatever thread runs this runnable.
                relay.callback.onCaptureProgressed(session, request, result);
                return;
            }
            case 2:
            {
                CaptureCallbackRelay relay = (CaptureCallbackRelay)first;
                CameraCaptureSession session = (CameraCaptureSession)second;
                CaptureRequest request = (CaptureRequest)third;
                TotalCaptureResult result = (TotalCaptureResult)fourth;
                relay.callback.onCaptureCompleted(session, request, result);
                return;
            }
            case 3:
            {
                CaptureCallbackRelay relay = (CaptureCallbackRelay)first;
                CameraCaptureSession session = (CameraCaptureSession)second;
                CaptureRequest request = (CaptureRequest)third;
                CaptureFailure failure = (CaptureFailure)fourth;
                relay.callback.onCaptureFailed(session, request, failure);
                return;
            }
            case 4:
            {
                SurfaceProcessor processor = (SurfaceProcessor)first;
                ColorRange range = (ColorRange)second;
                RenderConfig renderConfig = (RenderConfig)third;
                ResultCompleter completer = (ResultCompleter)fourth;
                // getClass forces a NullPointerException for a null processor here, outside the
                // try, so that failure never reaches the completer.
                processor.getClass();
                // A RuntimeException from initialize is passed to completer.fail. Otherwise the
                // completer gets null after initialize returns.
                try {
                    processor.renderer.initialize(range, renderConfig);
                    completer.complete(null);
                } catch (RuntimeException ex) {
                    completer.fail(ex);
                }
                return;
            }
            case 5:
            {
                ListenerDispatcher dispatcher = (ListenerDispatcher)first;
                PlaybackListener listener = (PlaybackListener)second;
                MediaId mediaId = (MediaId)third;
                LoadData loadData = (LoadData)fourth;
                // The dispatcher contributes only its index, which is passed to the listener
                // together with mediaId and loadData.
                listener.onMediaEvent(dispatcher.index, mediaId, loadData);
                return;
            }
            case 6:
            {
                List schedulers = (List)first;
                WorkId workId = (WorkId)second;
                WorkConfiguration configuration = (WorkConfiguration)third;
                WorkDatabase workDatabase = (WorkDatabase)fourth;
                // Every scheduler in the list first cancels workId.workSpecId, and then the same
                // list is handed to WorkSchedulers.schedule. With an empty list nothing is
                // cancelled, and schedule receives the empty list.
                for(WorkScheduler scheduler : (List<WorkScheduler>) schedulers) {
                    scheduler.cancel(workId.workSpecId);
                }
                WorkSchedulers.schedule(configuration, workDatabase, schedulers);
                return;
            }
            case 7:
            {
                EventScheduler scheduler = (EventScheduler)first;
                TransportTarget target = (TransportTarget)second;
                ScheduleCallback callback = (ScheduleCallback)third;
                TransportEvent event = (TransportEvent)fourth;
                // This getClass null check sits outside the try, so a null scheduler throws
                // instead of being reported to callback.
                scheduler.getClass();
                Logger logger = EventScheduler.LOGGER;
                try {
                    // An unregistered name is reported to callback as an IllegalArgumentException.
                    // For example, backendName "x" gives the message "Transport backend 'x' is not
                    // registered".
                    Backend backend = scheduler.backendRegistry.get(target.backendName);
                    if(backend == null) {
                        String msg = String.format("Transport backend '%s' is not registered", target.backendName);
                        logger.warning(msg);
                        callback.onSchedule(new IllegalArgumentException(msg));
                    } else {
                        // A registered backend that is not a DecoratingBackend throws
                        // ClassCastException here, which the catch below reports to callback.
                        TransportEvent decorated = ((DecoratingBackend)backend).decorate(event);
                        DeferredAction action = new DeferredAction(scheduler, target, decorated, 2);
                        ((EventStore) scheduler.guard).runCriticalSection(action);
                        callback.onSchedule(null);
                    }
                } catch (Exception ex) {
                    // Any exception from the lookup, decorate or the critical section is logged
                    // and passed to callback in place of null.
                    logger.warning("Error scheduling event " + ex.getMessage());
                    callback.onSchedule(ex);
                }
                return;
            }
            case 8:
            {
                SessionMetadata metadata = (SessionMetadata)first;
                String sessionId = (String)second;
                Map keys = (Map)third;
                List rollouts = (List)fourth;
                // The three writes are guarded independently and all use sessionId. The user id is
                // written only when the reference is set, the keys only when the map is non-empty,
                // and the rollouts only when the list is non-empty. An empty call therefore writes
                // nothing.
                if(metadata.userId.getReference() != null) {
                    metadata.store
                            .writeUserId(sessionId,
                               metadata.userId.getReference());
                }
                if(!keys.isEmpty()) {
                    metadata.store
                            .writeKeys(sessionId, keys, false);
                }
                if(!rollouts.isEmpty()) {
                    metadata.store
                            .writeRollouts(sessionId, rollouts);
                }
                return;
            }
            case 9:
            {
                View view = (View) first;
                ComposeWidgetScanner scanner = (ComposeWidgetScanner) second;
                CountDownLatch latch = (CountDownLatch) third;
                List maskableWidgets = (List) fourth;
                Preconditions.checkParameter(view, "$view");
                Preconditions.checkParameter(scanner, "this$0");
                // config is read before the try because the else branch and the catch both log
                // through config.logger.
                AnalyticsConfig config = scanner.config;
                Preconditions.checkParameter(latch, "$latch");
                Preconditions.checkParameter(maskableWidgets, "$maskableWidgets");

                try {
                    // Only a view that is a SemanticsRoot with a non-null semantics owner is
                    // scanned. Any other view is logged, and maskableWidgets is left as it was.
                    SemanticsRoot root = view instanceof SemanticsRoot ? (SemanticsRoot) view : null;
                    SemanticsTreeOwner semantics;
                    if(root != null && (semantics = root.getSemanticsOwner()) != null) {
                        LinkedHashMap allSemanticsNodes = new LinkedHashMap();
                        SemanticsTreeNode rootNode = SemanticsNodeFactory.create(semantics.rootNode, true);
                        // A detached root contributes no nodes, so the loop below does nothing and
                        // maskableWidgets is left unchanged.
                        if(!rootNode.layoutNode.detached) {
                            SemanticsCollector.collect(allSemanticsNodes, rootNode);
                        }

                        // The map values are copied to a list in the LinkedHashMap's insertion
                        // order, so rectangles are added in the order SemanticsCollector stored
                        // the nodes.
                        for(SemanticsTreeNode node : (List<SemanticsTreeNode>) CollectionUtils.toList((Iterable) allSemanticsNodes.values())) {
                            boolean hasIsEditableText = node.config().contains(SemanticsKeys.EDITABLE_TEXT);
                            boolean hasText = node.config().contains(SemanticsKeys.TEXT);
                            boolean hasPassword = node.config().contains(SemanticsKeys.PASSWORD);
                            boolean isImage = node.config().contains(SemanticsKeys.IMAGE);
                            SemanticsProps nodeConfig = node.config();
                            SemanticsKey maskKey = ReplayKeys.MASK;
                            boolean hasMaskFlag = nodeConfig.contains(maskKey);

                            // An explicit mask flag on the node overrides the config-based rules
                            boolean shouldMask = hasMaskFlag
                                    ? ((Boolean) node.config().get(maskKey)).booleanValue()
                                    : (hasIsEditableText || hasText)
                                            && (config.sessionReplay.maskAllTextInputs || hasPassword)
                                    || isImage && config.sessionReplay.maskAllImages;

                            // The expression reads as flag ? flagValue : ((text-like &&
                            // (maskAllTextInputs || password)) || (image && maskAllImages)). For
                            // example, a text node without a flag is masked only when
                            // maskAllTextInputs is on or it has PASSWORD. A node whose mask flag
                            // is false is never masked, even if it is a password field.
                            if(shouldMask) {
                                // The int casts cut fractional bounds toward zero, so left 10.7
                                // and right 99.9 become 10 and 99.
                                Bounds bounds = node.bounds();
                                maskableWidgets.add(
                                        new Rect(
                                                (int) bounds.left, (int) bounds.top,
                                                (int) bounds.right, (int) bounds.bottom
                                        )
                                );
                            }
                        }
                    } else {
                        config.logger.log(
                                "View is not a RootForTest: " + view
                        );
                    }
                } catch (Throwable error) {
                    config.logger.log(
                            "Session Replay findMaskableComposeWidgets (main thread) failed: " + error
                    );
                } finally {
                    // The latch is counted down on all three paths through the try: a completed
                    // scan, a view that is not a root, and any Throwable.
                    latch.countDown();
                }
                return;
            }
            case 10:
            {
                EventStreamHandler handler = (EventStreamHandler)first;
                String errorCode = (String)second;
                String errorMessage = (String)third;
                Preconditions.checkParameter(handler, "this$0");
                Preconditions.checkParameter(errorCode, "$errorCode");
                Preconditions.checkParameter(errorMessage, "$errorMessage");
                EventEmitter sink = handler.sink;
                // A null sink means no listener is attached, and the error is then dropped without
                // any exception.
                if(sink != null) {
                    sink.error(errorCode, errorMessage, fourth);
                }
                return;
            }
            case 11:
            {
                CorePlugin plugin = (CorePlugin)first;
                PigeonOptions options = (PigeonOptions)second;
                String name = (String)third;
                TaskCompletionSource initResult = (TaskCompletionSource)fourth;

                try {
                    AppOptionsBuilder builder = new AppOptionsBuilder();
                    String apiKey = options.apiKey;
                    // apiKey and appId each pass through DebugLog.requireSet with their message
                    // before being stored. The remaining options are copied as they are, nulls
                    // included.
                    DebugLog.requireSet("ApiKey must be set.", apiKey);
                    builder.apiKey = apiKey;
                    String appId = options.appId;
                    DebugLog.requireSet("ApplicationId must be set.", appId);
                    builder.applicationId = appId;
                    builder.databaseUrl = options.databaseUrl;
                    builder.gcmSenderId = options.messagingSenderId;
                    builder.projectId = options.projectId;
                    builder.storageBucket = options.storageBucket;
                    builder.gaTrackingId = options.trackingId;
                    // The AppOptions are built from the builder fields in constructor order, so
                    // applicationId comes first and projectId last.
                    AppOptions appOptions = new AppOptions(builder.applicationId, builder.apiKey, builder.databaseUrl,
                            builder.gaTrackingId, builder.gcmSenderId, builder.storageBucket, builder.projectId);

                    try {
                        // Looper.prepare throws if this thread already has a Looper. That
                        // exception is swallowed so such a thread continues, while a thread
                        // without one gets a Looper.
                        Looper.prepare();
                    } catch(Exception ignored) { }

                    String authDomain = options.authDomain;
                    // A domain is recorded under the app name only when it is non-null. A null
                    // authDomain leaves any earlier entry for that name in place.
                    if(authDomain != null) {
                        CorePlugin.customAuthDomains.put(name, authDomain);
                    }
                    CoreApp app = CoreApp.initialize(plugin.context, appOptions, name);
                    TaskCompletionSource taskSource = new TaskCompletionSource();
                    // taskSource goes to the AsyncAction that runs on the shared cached pool, and
                    // its task is the one awaited below.
                    FlutterFirebasePlugin.cachedThreadPool.execute(new AsyncAction(plugin, app, taskSource, 5));
                    // Tasks.await blocks this thread until the pool task finishes, so this branch
                    // must not run on the main thread, where Tasks.await throws. Any failure,
                    // including the await, ends in initResult.setException.
                    PigeonInitResult appPigeon = (PigeonInitResult) Tasks.await(taskSource.getTask());
                    initResult.setResult(appPigeon);
                } catch(Exception e) {
                    initResult.setException(e);
                }
                return;
            }
            case 12:
            {
                CompatWebViewClientProxy client = (CompatWebViewClientProxy)first;
                WebView webView = (WebView)second;
                WebResourceRequest request = (WebResourceRequest)third;
                ResourceErrorCompat error = (ResourceErrorCompat)fourth;
                // client and api are null-checked through getClass before the arguments are
                // checked by name.
                client.getClass();
                ResultHandler callback = new ResultHandler(18);
                WebViewClientApi api = client.api;
                api.getClass();
                Preconditions.checkParameter(webView, "webViewArg");
                Preconditions.checkParameter(request, "requestArg");
                Preconditions.checkParameter(error, "errorArg");
                BaseRegistrar registrar = api.registrar;
                ChannelCodec codec = registrar.codec();
                // A new channel object is built on every run, from the registrar's messenger and
                // codec and this fixed channel name.
                PigeonChannel channel = new PigeonChannel(
                        registrar.messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestErrorCompat",
                        codec,
                        null
                );
                // The payload is the list client, webView, request, error. The reply for this
                // channel name goes to the ChannelReply and then to callback.
                channel.send(MainExecutors.listOf(client, webView, request, error),
                      new ChannelReply(
                              11,
                              "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestErrorCompat",
                              callback
                      )
                );
                return;
            }
            case 13:
            {
                CompatWebViewClientProxy client = (CompatWebViewClientProxy)first;
                WebView webView = (WebView)second;
                WebResourceRequest request = (WebResourceRequest)third;
                WebResourceResponse response = (WebResourceResponse)fourth;
                ResultHandler callback = new ResultHandler(14);
                // Cases 13 and 14 do not build a channel here. They pass all four values and a new
                // ResultHandler to api.onReceivedHttpError; only the client class and the handler
                // argument differ.
                client.api.onReceivedHttpError(client, webView, request, response, callback);
                return;
            }
            case 14:
            {
                WebViewClientProxy client = (WebViewClientProxy)first;
                WebView webView = (WebView)second;
                WebResourceRequest request = (WebResourceRequest)third;
                WebResourceResponse response = (WebResourceResponse)fourth;
                ResultHandler callback = new ResultHandler(27);
                client.api.onReceivedHttpError(client, webView, request, response, callback);
                return;
            }
            case 15:
            {
                WebViewClientProxy client = (WebViewClientProxy)first;
                WebView webView = (WebView)second;
                WebResourceRequest request = (WebResourceRequest)third;
                WebResourceError error = (WebResourceError)fourth;
                // Case 15 mirrors case 12, except that it takes a platform WebResourceError and
                // uses the non-compat channel name in both the channel and the reply.
                client.getClass();
                ResultHandler callback = new ResultHandler(22);
                WebViewClientApi api = client.api;
                api.getClass();
                Preconditions.checkParameter(webView, "webViewArg");
                Preconditions.checkParameter(request, "requestArg");
                Preconditions.checkParameter(error, "errorArg");
                BaseRegistrar registrar = api.registrar;
                ChannelCodec codec = registrar.codec();
                PigeonChannel channel = new PigeonChannel(
                        registrar.messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError",
                        codec,
                        null
                );
                channel.send(MainExecutors.listOf(client, webView, request, error),
                       new ChannelReply(
                               4,
                               "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError",
                               callback
                       )
                );
                return;
            }
            case 16:
            {
                AudioPluginHost host = (AudioPluginHost)first;
                String eventTag = (String)second;
                String eventMessage = (String)third;
                Preconditions.checkParameter(host, "this$0");
                EventStreamHandler globalEvents = host.globalEvents;
                // A missing sink only drops the error, but a missing globalEvents is sent to
                // Preconditions.throwUninitialized.
                if(globalEvents != null) {
                    EventEmitter events = globalEvents.sink;
                    if(events != null) {
                        events.error(eventTag, eventMessage, fourth);
                    }
                    return;
                }
                Preconditions.throwUninitialized("globalEvents");
                // This is reached only if throwUninitialized returns, and then it raises
                // NullPointerException, so an uninitialized globalEvents never returns normally.
                throw null;
            }
            default:
                // Any kind outside 0 to 16 arrives here. The error is sent to the player's event
                // sink if one is attached.
                PlayerInstance player = (PlayerInstance)first;
                String eventTag = (String)second;
                String eventMessage = (String)third;
                Preconditions.checkParameter(player, "$player");
                EventEmitter events = player.events.sink;
                if(events != null) {
                    events.error(eventTag, eventMessage, fourth);
                }
        }
    }
}
