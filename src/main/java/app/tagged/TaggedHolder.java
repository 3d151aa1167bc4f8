/*
 * Wraps one value object with an integer kind tag and exposes it through many callback and factory
 * interfaces, so a single holder type can stand in for many small adapters. Each constructor fixes
 * the value's runtime type from the kind it is given or sets, and each method casts that value
 * back to the type it expects, so callers must use only the methods that match the kind they
 * built. Font loading runs from createTypeface or createFromFonts through pickClosest and then
 * into temp-file decoding. Camera callbacks run onSuccess into advanceState, and onFailure either
 * handles configuration errors or closes a session.
 */
package app.tagged;

import service.ServiceLookup;
import service.ServiceType;

import paging.HintState;
import paging.LoadType;

import auth.CredentialPair;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.camera2.CameraAccessException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.WindowInsetsController;
import android.webkit.WebView;

import androidx.appcompat.widget.g2_2;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.core.widget.NestedScrollView;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.zzov;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.button.MaterialButtonToggleGroup;

import loaders.Adapter;
import loaders.AssetHandler;
import loaders.Callback;
import loaders.Dispatcher;
import loaders.Listener;
import loaders.Request;
import loaders.ThreadedRunner;
import loaders.UriHandler;

import app.activity.TaskRunnable;

import paging.HintHandler;

import overlay.ViewOverlayApi30;
import overlay.ViewOverlayCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import media.util.FontMatcher;

import observers.Observer;

import mainthread.MainExecutors;

import errors.ErrorFactory;

import lifecycle.LifecycleHook;
import lifecycle.ListenerEntry;

import flows.HintFlow;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import builders.ResourceBuilder;

import ioutil.IoUtils;

import app.common.CameraImpl;
import app.common.CameraSession;
import app.common.CameraState;
import app.common.SessionRegistry;
import app.common.SessionSource;

import typeface.FontScorer;
import typeface.TypefaceCompat;

import app.analytics.AnalyticsController;
import app.analytics.ConfigHolder;
import app.analytics.Delegate;
import app.analytics.Flags;
import app.analytics.LinkValidator;
import app.analytics.MeasurementLogger;
import app.analytics.ResponseListener;

import fetchers.AssetLoader;
import fetchers.Loader;
import fetchers.UriLoader;

import futures.Disposable;
import xmlparse.XmlNode;
import xmlparse.XmlParser;
import frames.FrameCallback;
import frames.FrameClock;
import handlers.Handler2;
import camerabase.DebugLog;
import camerabase.ErrorInfo;
import camerabase.Wrapper;
import tickets.Ticket;
import results.TaskResult;
import factory.ObjectFactory;
import fontprovider.FontEntry;
import fontresources.FontFamily;
import fontresources.FontFileEntry;
import media.MediaController;
import webmessage.MessageListener;
import webmessage.WebMessage;
import webpeer.Peer;
import webpeer.PeerFactory;
import webpeer.PeerHandler;
import listeners.ListenerHandle;
import counters.Counter;
import credentials.Credentials;
import strings.StringFormat;
import xmlinput.XmlInput;
import app.util.TaskExecutor;
import subscribers.Subscriber;
import reflection.ReflectionProxy;
import preconditions.Preconditions;

/**
 * A method called on a holder whose value has a different type fails with ClassCastException at
 * its first cast, because nothing checks kind before casting except the switch statements.
 */
public class TaggedHolder implements g2_2, Disposable, Observer, FrameCallback, LifecycleHook, WebMessageListenerBoundaryInterface, Handler2, Listener, Callback, Dispatcher, SuccessContinuation, ResponseListener, Subscriber {

    /**
     * kind is public and not final, so changing it after construction changes which branch equals,
     * hashCode, toString, createHandler, onFailure and onNetworkResponse take, while value keeps
     * the type chosen at construction.
     */
    public int kind;

    /**
     * value is assigned exactly once in each constructor and never replaced, but the object it
     * refers to, such as a map or list, is mutated by several methods.
     */
    public final Object value;

    /**
     * Kinds 5, 8, 14, 15, 16 and 23 each get a dedicated object, and any other kind gets an empty
     * ArrayDeque. The declared XmlPullParserException never escapes from kind 14 because it is
     * rethrown as RuntimeException, but callers must still handle it to compile.
     */
    public TaggedHolder(int kind) throws XmlPullParserException {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.value = (ServiceType) ServiceLookup.get(ServiceType.class);
                break;
            case 8:
                // Kind 8 holds the map that createTypeface fills, keyed by a typeface's native
                // handle with the font family as the value.
                this.value = new ConcurrentHashMap<>();
                break;
            case 23:
                // Kind 23 passes this holder into the factory, and createHandler later wraps that
                // same factory in a ThreadedRunner.
                this.value = new ObjectFactory(this, 27);
                break;
            case 14:
                try {
                    // Kind 14 keeps the factory so that parseXml can create a fresh parser on
                    // every call instead of sharing one parser.
                    this.value = XmlPullParserFactory.newInstance();
                } catch (XmlPullParserException e) {
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
                break;
            case 15:
                // Kind 15 is the listener list used by removeListener. Copy-on-write lets that
                // loop remove entries while iterating, because the iterator walks a snapshot.
                this.value = new CopyOnWriteArrayList<>();
                break;
            case 16:
                // Kind 16 gives the HintHandler a reference back to this holder, and getHintsFor
                // reads its prepend and append hint states.
                this.value = new HintHandler(this);
                break;
            default:
                this.value = new ArrayDeque<>();
                break;
        }
    }

    /**
     * Stores any value under any kind with no checks, so value may be null and the caller is
     * responsible for matching the kind to the value's type.
     */
    public TaggedHolder(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind 13 builds a Counter from value + 1 and value, so 4 gives Counter(5, 4), and
     * Integer.MAX_VALUE wraps the first argument to Integer.MIN_VALUE. Every other kind gets an
     * AtomicInteger starting at value.
     */
    public TaggedHolder(int value, int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                this.value = new Counter(1 + value, value);
                break;
            default:
                this.value = new AtomicInteger(value);
        }
    }

    /**
     * Indexes each descriptor's instance by its runtime class, so two instances of the same class
     * leave only the one met last in the set's iteration order. A null instance throws
     * NullPointerException at getClass.
     */
    public TaggedHolder(Set set)
    {
        this.kind = 0;
        this.value = new HashMap();
        for (Descriptor descriptor : (Set<Descriptor>) set) {
            ((Map) this.value).put(descriptor.instance.getClass(), descriptor.instance);
        }
    }

    public TaggedHolder(WindowInsetsController windowInsetsController)
    {
        this.kind = 9;
        this.value = new ViewOverlayApi30(windowInsetsController);
    }

    /**
     * Kind 17 keeps the view's own overlay. Any other kind gets a wrapper chosen by platform
     * level: API 30 (R) and later use ViewOverlayApi30, and earlier levels fall through to
     * ViewOverlayCompat.
     */
    public TaggedHolder(View view, int kind)
    {
        this.kind = kind;
        switch (kind) {
            case 17:
                this.value = view.getOverlay();
                break;
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                {
                    this.value = new ViewOverlayApi30(view);
                    break;
                }
                this.value = new ViewOverlayCompat(view);
                break;
        }
    }

    public TaggedHolder(WorkDatabase workDatabase)
    {
        this.kind = 20;
        // Checking before the assignment makes a null database fail here with a named message, not
        // later at first use.
        Preconditions.checkNotNull(workDatabase, "workDatabase");
        this.value = workDatabase;
    }

    /**
     * Kind 6 gathers the three parts into a builder and collects the names of any missing ones
     * before building the Wrapper that equals, hashCode and toString delegate to.
     */
    public TaggedHolder(Size size, Rect rect, int rotationDegrees)
    {
        this.kind = 6;
        final ResourceBuilder resourceBuilder = new ResourceBuilder(6);
        resourceBuilder.first = size;
        resourceBuilder.second = rect;
        resourceBuilder.third = rotationDegrees;
        // Names are appended in a fixed order, so a missing size and rect give "Missing required
        // properties: resolution cropRect". The rotation is an autoboxed int, so third cannot be
        // null here.
        String clause = "";
        if (resourceBuilder.first == null) {
            clause = " resolution";
        }
        if (resourceBuilder.second == null) {
            clause = clause.concat(" cropRect");
        }
        if (resourceBuilder.third == null) {
            clause = StringFormat.join(clause, " rotationDegrees");
        }
        if (!clause.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(clause));
        }
        this.value = new Wrapper((Size) resourceBuilder.first, (Rect) resourceBuilder.second, (Integer) resourceBuilder.third);
    }

    public TaggedHolder(MaterialButtonToggleGroup materialButtonToggleGroup)
    {
        // Stored through the general constructor under kind 29, with no other setup.
        this((Object) materialButtonToggleGroup, 29);
    }

    /**
     * Scores each entry as twice its weight distance from the target plus one if its italic flag
     * differs, and keeps the lowest score. Bit 0 of desiredStyle selects weight 700 instead of
     * 400, and bit 1 selects italic. Because a weight difference of 1 already costs 2, weight
     * always outranks the italic flag. For style 3, an upright 400 entry scores 601 and an upright
     * 700 entry scores 1. Ties keep the earlier entry because the comparison is strict, and an
     * empty array returns null.
     */
    public static Object pickClosest(Object[] entries, int desiredStyle, FontScorer fontScorer) {
        int targetWeight = (desiredStyle & 1) == 0 ? 400 : 700;
        boolean targetItalic, candidateItalic;
        targetItalic = (desiredStyle & 2) != 0;
        Object bestEntry = null;
        int bestScore = Integer.MAX_VALUE;

        for (Object entry : entries) {
            int candidateWeight = fontScorer.getWeight(entry);
            candidateItalic = fontScorer.isItalic(entry);
            final int currentScore = 2 * Math.abs(
                    candidateWeight - targetWeight)
                    + (targetItalic == candidateItalic ? 0 : 1);

            if (bestEntry == null || bestScore > currentScore) {
                bestEntry = entry;
                bestScore = currentScore;
            }
        }
        return bestEntry;
    }

    @Override
    public final Loader createUriLoader(Uri uri) {
        // value must be a ContentResolver, which only the general constructor can supply. The
        // loader is built with the fixed tag 1.
        return new UriLoader(1, (ContentResolver) value, uri);
    }

    /**
     * The mapping depends on LoadType's declaration order: ordinal 1 reads the prepend hint,
     * ordinal 2 reads the append hint, and any other ordinal, including 0, throws. Reordering the
     * enum changes which flow is returned.
     */
    public final HintFlow getHintsFor(LoadType loadType) {
        Preconditions.checkNotNull(loadType, "loadType");
        switch (loadType.ordinal()) {
            case 1:
                return ((HintState) ((HintHandler) value).prependHint).flow;
            case 2:
                return ((HintState) ((HintHandler) value).appendHint).flow;
            default:
                throw new IllegalArgumentException("invalid load type for hints");
        }
    }

    @Override
    public final AssetLoader createAssetLoader(AssetManager assetManager, String filename) {
        // Builds the loader from its arguments alone, with the fixed tag 0, and does not read
        // value or kind.
        return new AssetLoader(assetManager, filename, 0);
    }

    @Override
    public final Object createSession() {
        // Reads the credentials and ticket from the SessionSource value on each call and pairs
        // them, so each returned pair reflects the source's fields at call time.
        Credentials credentials = (Credentials) ((SessionSource) this.value).credentials;

        return new CredentialPair(credentials, (Ticket) (((SessionSource) this.value).ticket));
    }

    /**
     * Entries are matched by reference identity, not equals, and every matching entry is removed,
     * not just the first. Each match is marked released before removal, so code still holding the
     * entry can see that it is detached.
     */
    public final void removeListener(ListenerHandle listenerHandle) {
        CopyOnWriteArrayList listenerEntries = (CopyOnWriteArrayList) value;
        for (Object listenerEntry: listenerEntries) {
            if (((ListenerEntry) listenerEntry).listener == listenerHandle) {
                ((ListenerEntry) listenerEntry).released = true;
                listenerEntries.remove(listenerEntry);
            }
        }
    }

    @Override
    public final Adapter createHandler(Request request) {
        // Kind 22 expects an AssetManager value and kind 23 the ObjectFactory from the kind-only
        // constructor. Any other kind builds a UriHandler around this holder, whatever value
        // holds.
        switch (kind) {
            case 22:
                return new AssetHandler((AssetManager) value, this);
            case 23:
                return new ThreadedRunner((ObjectFactory) value, 1);
            default:
                return new UriHandler(this);
        }
    }

    /**
     * Picks the closest font file for the style, decodes it from resources, caches the typeface,
     * and then records the family in the kind 8 map under the typeface's native handle. It returns
     * null only when the family has no entries or decoding failed. A failed reflective read still
     * returns the typeface and only skips the map entry.
     */
    public Typeface createTypeface(Context context, final FontFamily fontFamily, Resources resources, int style) {
        // The scorer is a kind 12 ObjectFactory wrapping this holder, and it supplies the weight
        // and italic flag that pickClosest compares.
        FontFileEntry bestFont = (FontFileEntry) pickClosest(fontFamily.entries, style, new ObjectFactory(this, 12));
        if (bestFont == null) {
            return null;
        }
        Typeface typeface;
        int resourceId;
        String fontFileName;
        resourceId = bestFont.resourceId;
        fontFileName = bestFont.fileName;
        typeface = TypefaceCompat.impl.createFromResource(context, resources, resourceId, fontFileName, style);

        if (typeface != null) {
            // The cache key combines the resources, resource id, file name, a fixed 0 and the
            // requested style, so the same file requested with two styles is cached twice.
            TypefaceCompat.cache.put(TypefaceCompat.createResourceUid(resources, resourceId, fontFileName, 0, style), typeface);
        }
        // Zero stands for no handle, and it stays zero when the typeface is null or the reflective
        // read fails, so nothing is recorded in the map.
        long typefaceNativeObject = 0;
        if (typeface != null) {
            try {
                // native_instance is a private platform field, so it is read through reflection
                // with access forced. Its boxed Number is widened to long.
                Field nativeField = Typeface.class.getDeclaredField("native_instance");
                nativeField.setAccessible(true);
                typefaceNativeObject = ((Number) nativeField.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException ignored) {
                Log.e("TypefaceCompatBaseImpl",
                        "Could not retrieve font from family.", ignored);
            }
        }
        // The map rejects null keys and values. fontFamily cannot be null here because its entries
        // were already read above.
        // Remember the family under the typeface's native handle
        if (typefaceNativeObject != 0) {
            ((ConcurrentHashMap) value).put(typefaceNativeObject, fontFamily);
        }
        return typeface;
    }

    @Override
    public final Object parseXml(Uri uri, XmlInput xmlInput) throws IOException {
        try {
            // A new parser per call keeps parses independent. A null encoding leaves the parser to
            // detect it from the input.
            XmlPullParser parser = ((XmlPullParserFactory) value).newPullParser();
            parser.setInput(xmlInput, null);
            return (XmlNode) new XmlParser(uri.toString()).parse(parser);
        } catch (XmlPullParserException e) {
            // Only XmlPullParserException is converted, into the malformed error from
            // ErrorFactory. An IOException from reading propagates unchanged.
            throw ErrorFactory.createMalformed(null, e);
        }
    }

    /**
     * An empty array returns null before any scoring. Otherwise only the best-scoring entry is
     * opened, and an IOException while opening or reading yields null instead of trying another
     * entry.
     */
    public Typeface createFromFonts(Context context, FontEntry[] items, int style) {
        if (items.length < 1) {
            return null;
        }
        final FontEntry font = findBestFont(style, items);
        InputStream inputStream = null;
        Typeface result = null;

        try {
            inputStream = context.getContentResolver().openInputStream(font.uri);
            result = createFromStream(context, inputStream);
        } catch (IOException ignored) {
        } finally {
            // Runs on every path, including when opening failed and inputStream is still null.
            IoUtils.closeQuietly(inputStream);
        }
        return result;
    }

    /**
     * Typeface.createFromFile needs a path, so the stream is first copied to a temp file. The file
     * is deleted in finally on every path, including the early return when the copy fails. A
     * RuntimeException from decoding yields null.
     */
    public Typeface createFromStream(Context context, InputStream inputStream) {
        File tmpFile = IoUtils.getTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        Typeface result = null;
        try {
            if (!IoUtils.copyToFile(tmpFile, inputStream)) {
                return null;
            }
            result = Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            // There was an error creating the typeface
        } finally {
            tmpFile.delete();
        }

        return result;
    }

    public FontEntry findBestFont(int style, FontEntry[] items) {
        // Uses a kind 9 FontMatcher wrapping this holder as the scorer, so the ranking matches
        // createTypeface apart from how weight and italic are read.
        return (FontEntry) pickClosest(items, style, new FontMatcher(this, 9));
    }

    /**
     * Works like createFromStream, but fills the temp file from the resource id instead of from a
     * stream, so path is not used for loading.
     */
    public Typeface createFromResource(Context context, Resources resources, int id, String path, int style) {
        File tmpFile = IoUtils.getTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        Typeface result = null;
        try {
            if (!IoUtils.copyResourceToFile(tmpFile, resources, id)) {
                return null;
            }
            result = Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            // There was an error creating the typeface
        } finally {
            tmpFile.delete();
        }

        return result;
    }

    /**
     * Only kind 3 does anything, and only when the camera coordinator is in operating mode 2 and
     * the camera is OPENED, in which case it moves to CONFIGURED. Case 3 falls through to the
     * default return.
     */
    public final void advanceState() {
        switch (kind) {
            case 3:
                if (((CameraImpl) value).cameraCoordinator.operatingMode == 2
                        && ((CameraImpl) value).state == CameraState.OPENED) {
                    ((CameraImpl) value).setState(CameraState.CONFIGURED);
                }
            default:
                return;
        }
    }

    @Override
    public final void onScrolled(NestedScrollView nestedScrollView) {
    }

    @Override
    public final void onFailure(Throwable e) {
        // Kind 3 handles a failed camera configuration. Every other kind treats value as a
        // CameraSession and closes it.
        switch (kind) {
            case 3:
                // For errors other than a closed surface, a cancellation is only logged. Any other
                // error on an OPENED camera reports OPENED again with ErrorInfo(4, e) before a
                // message is logged by exception type. Errors that are neither access errors nor
                // timeouts get only the state report.
                if (!(e instanceof DeferrableSurface.SurfaceClosedException)) {
                    if (e instanceof CancellationException) {
                        ((CameraImpl) value).debugLog("Unable to configure camera cancelled", null);
                    } else {
                        if (((CameraImpl) value).state == CameraState.OPENED) {
                            ((CameraImpl) value).updateState(CameraState.OPENED, new ErrorInfo(4, e), true);
                        }
                        if (e instanceof CameraAccessException) {
                            ((CameraImpl) value).debugLog("Unable to configure camera due to " + e.getMessage(), null);
                        } else if (e instanceof TimeoutException) {
                            DebugLog.warn("Camera2CameraImpl", "Unable to configure camera " + ((CameraImpl) value).cameraInfo.cameraId + ", timeout!");
                        }
                    }
                    return;
                }
                // For a closed surface, the handler looks for the attached session config that
                // owns that surface. When no config owns it, nothing further happens.
                DeferrableSurface.SurfaceClosedException surfaceClosedException = (DeferrableSurface.SurfaceClosedException) e;
                SessionConfig sessionConfig = null;
                // Only the first attached config whose surfaces contain the closed surface is used.
                for (SessionConfig config : ((CameraImpl) value).attachState.getAttachedSessionConfigs()) {
                    if (config.getSurfaces().contains(surfaceClosedException.surface)) {
                        sessionConfig = config;
                        break;
                    }
                }
                if (sessionConfig != null) {
                    TaskExecutor executor = MainExecutors.mainThreadExecutor();
                    List<SessionConfig.ErrorListener> errorListeners = sessionConfig.errorListeners;
                    // Only the first listener is posted, and it runs on the main thread rather
                    // than on the failing caller's thread.
                    if (!errorListeners.isEmpty()) {
                        final SessionConfig.ErrorListener errorListener = errorListeners.get(0);

                        ((CameraImpl) value).debugLog("Posting surface closed", new Throwable());
                        // The listener runs later on the main executor through a kind 8
                        // TaskRunnable that carries both the listener and its config.
                        executor.execute(new TaskRunnable(8, errorListener, sessionConfig));
                    }
                }
                return;
            default:
                // The order is release, then registry notification, then removal from
                // closingSessions. The removal holds the registry lock so it does not race other
                // code that guards that set with the same lock.
                CameraSession session = (CameraSession) value;
                session.release();
                SessionRegistry registry = session.registry;
                registry.onSessionClosed(session);
                synchronized (registry.lock) {
                    ((Set) registry.closingSessions).remove(session);
                }
        }
    }

    @Override
    public final String[] getSupportedFeatures() {
        // Returns a new two-element array on every call, so a caller may modify it without
        // affecting later calls.
        String[] features = new String[2];

        features[0] = "WEB_MESSAGE_LISTENER";
        features[1] = "WEB_MESSAGE_ARRAY_BUFFER";
        return features;
    }

    public final void applyTimestamp() {
        long timeUs;
        MediaController mediaController = (MediaController) value;
        // Reading both FrameClock fields under its lock keeps the availability flag and the time
        // consistent. When no time is available, the fixed negative constant is used instead.
        synchronized (FrameClock.lock) {
            timeUs = FrameClock.available ? FrameClock.timeUs : -9223372036854775807L;
        }
        mediaController.frameTimeUs = timeUs;
        // The frame time is stored before update(true) runs, so the update sees the new value.
        mediaController.update(true);
    }

    /**
     * equals, hashCode and toString all delegate to the Wrapper only for kind 6, and equals compares
     * it with the other holder's Wrapper. Keep all three in step so equal holders hash alike.
     */
    @Override
    public final boolean equals(Object o) {
        switch (kind) {
            case 6:
                // Only the other object's type is checked, not its kind, so another holder's value
                // of any type is handed to Wrapper.equals.
                return o instanceof TaggedHolder && ((Wrapper) this.value).equals(((TaggedHolder) o).value);
            default:
                return super.equals(o);
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 6:
                return ((Wrapper) this.value).hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 6:
                return ((Wrapper) this.value).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final void onPostMessage(WebView webView, InvocationHandler messageHandler, Uri sourceOrigin,
                              boolean isMainFrame, InvocationHandler replyProxyHandler) {
        // The raw handler is cast to the boundary interface through a reflective proxy and
        // converted. When the conversion gives null, the message is dropped and the listener is
        // never called.
        final WebMessage message =
                PeerFactory.fromBoundaryInterface((WebMessageBoundaryInterface) ReflectionProxy.castToSuppLibClass(WebMessageBoundaryInterface.class, messageHandler));
        if (message == null) return;
        JsReplyProxyBoundaryInterface boundaryInterface = (JsReplyProxyBoundaryInterface)
                ReflectionProxy.castToSuppLibClass(JsReplyProxyBoundaryInterface.class, replyProxyHandler);

        // The peer is obtained from the reply proxy with a kind 0 PeerHandler, and the listener
        // receives the converted message together with that peer.
        final Peer peer = (Peer) (boundaryInterface.getOrCreatePeer(new PeerHandler(boundaryInterface, 0)));
        ((MessageListener) value).onPostMessage(webView, message, sourceOrigin, isMainFrame, peer);
    }

    @Override
    public final void onSuccess(Object o) {
        Void unused = (Void) o;
        // The Void result carries nothing, so success only triggers the state advance.
        advanceState();
    }

    @Override
    public final Task then(Object o) {
        Void unused = (Void) o;
        // value must be an AtomicReference, and any non-null content is cast to TaskResult.
        final AtomicReference result = (AtomicReference) value;
        // The stored result is returned if one is set. Otherwise the task fails with an internal error.
        return result.get() != null ? Tasks.forResult((TaskResult) result.get())
                : Tasks.forException(new com.google.android.gms.common.api.j_2(Status.RESULT_INTERNAL_ERROR));
    }

    @Override
    public final void onNetworkResponse(String source, int responseCode, Throwable error, byte[] body, Map headers) {
        // Kind 27 handles a deferred deep link response. Every other kind passes all five
        // arguments unchanged to the Delegate value.
        switch (kind) {
            case 27:
                AnalyticsController analyticsController = (AnalyticsController) value;
                MeasurementLogger logger = analyticsController.logger;
                // Only 200, 204 or 304 with no error count as success. Anything else logs a
                // warning with the response code and the error.
                if ((responseCode == 200 || responseCode == 204 || responseCode == 304) && error == null) {
                    ConfigHolder configHolder = analyticsController.configHolder;
                    AnalyticsController.checkInitialized(configHolder);
                    // The retrieved flag is set before the body is checked, so empty, malformed or
                    // rejected bodies still count as retrieved.
                    configHolder.deepLinkRetrieved.set(true);
                    if (body != null && body.length != 0) {
                        // The body is decoded with the platform default charset.
                        String responseText = new String(body);
                        try {
                            JSONObject json = new JSONObject(responseText);
                            // optString returns the empty string for a missing key, so a response
                            // with no deeplink field ends here with an info log.
                            String deepLink = json.optString("deeplink", "");
                            if (TextUtils.isEmpty(deepLink)) {
                                AnalyticsController.checkActive(logger);
                                logger.infoLog.log("Deferred Deep Link is empty.");
                                return;
                            }
                            String gclid = json.optString("gclid", "");
                            String gbraid = json.optString("gbraid", "");
                            String gadSource = json.optString("gad_source", "");
                            // A missing timestamp becomes 0.0, which is later stored as the long
                            // 0.
                            double timestamp = json.optDouble("timestamp", 0.0d);
                            Bundle bundle = new Bundle();
                            // When zzov.zza() is true and the gbraid flag is on, a valid link adds
                            // gbraid and gad_source to the bundle only if they are non-empty. Both
                            // branches stop with a warning when validation fails, and only this
                            // branch includes gbraid in the log.
                            if (zzov.zza() && analyticsController.config.isFeatureEnabled(null, Flags.DEFERRED_DEEP_LINK_GBRAID)) {
                                LinkValidator linkValidator = analyticsController.linkValidator;
                                AnalyticsController.checkInitialized(linkValidator);
                                if (linkValidator.isValidDeepLink(deepLink)) {
                                    if (!TextUtils.isEmpty(gbraid)) {
                                        bundle.putString("gbraid", gbraid);
                                    }
                                    if (!TextUtils.isEmpty(gadSource)) {
                                        bundle.putString("gad_source", gadSource);
                                    }
                                } else {
                                    AnalyticsController.checkActive(logger);
                                    logger.warningLog.logThree("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink);
                                    return;
                                }
                            } else {
                                LinkValidator linkValidator = analyticsController.linkValidator;
                                AnalyticsController.checkInitialized(linkValidator);
                                if (!linkValidator.isValidDeepLink(deepLink)) {
                                    AnalyticsController.checkActive(logger);
                                    logger.warningLog.logTwo("Deferred Deep Link validation failed. gclid, deep link", gclid, deepLink);
                                    return;
                                }
                            }
                            if (zzov.zza()) {
                                analyticsController.config.readFlag(Flags.DEFERRED_DEEP_LINK_GBRAID);
                            }
                            // gclid is always put in the bundle, even when empty, along with the
                            // fixed _cis marker, and the event is logged with origin auto before
                            // the link is persisted.
                            bundle.putString("gclid", gclid);
                            bundle.putString("_cis", "ddp");
                            analyticsController.eventLogger.logEvent(bundle, "auto", "_cmp");
                            LinkValidator linkValidator = analyticsController.linkValidator;
                            AnalyticsController.checkInitialized(linkValidator);
                            // deepLink was already checked as non-empty above, so this branch is
                            // always taken once the event has been logged.
                            if (!TextUtils.isEmpty(deepLink)) {
                                boolean committed = false;
                                try {
                                    Context context = linkValidator.appContext();
                                    SharedPreferences sharedPreferences = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("deeplink", deepLink);
                                    // The double is stored as its raw bit pattern in a long slot,
                                    // so a reader must use Double.longBitsToDouble to get the
                                    // timestamp back.
                                    edit.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
                                    // commit writes synchronously and returns whether the write
                                    // succeeded. A RuntimeException is caught and logged, leaving
                                    // committed false.
                                    committed = edit.commit();
                                } catch (RuntimeException e) {
                                    linkValidator.logger().errorLog.logOne("Failed to persist Deferred Deep Link. exception", e);
                                }
                                // The deep link broadcast is sent only after a successful commit,
                                // so a receiver can read the stored link when it gets the intent.
                                if (committed) {
                                    Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                                    Context broadcastContext = linkValidator.appContext();
                                    broadcastContext.sendBroadcast(intent);
                                    return;
                                }
                                return;
                            }
                            return;
                        } catch (JSONException e) {
                            AnalyticsController.checkActive(logger);
                            logger.errorLog.logOne("Failed to parse the Deferred Deep Link response. exception", e);
                            return;
                        }
                    }
                    AnalyticsController.checkActive(logger);
                    logger.infoLog.log("Deferred Deep Link response empty.");
                    return;
                }
                AnalyticsController.checkActive(logger);
                logger.warningLog.logTwo("Network Request for Deferred Deep Link failed. response, exception", Integer.valueOf(responseCode), error);
                return;
            default:
                ((Delegate) value).handleResponse(source, responseCode, error, body, headers);
        }
    }
}
