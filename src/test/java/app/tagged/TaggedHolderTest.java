/*
 * Exercises the many roles of TaggedHolder, where a constructor argument or tag picks the
 * behaviour. The roles include font family and provider typeface creation, model loaders for
 * asset, data and content URIs, and XML manifest parsing. They also cover listener removal, paging
 * hint flows, camera configure callbacks, a resolution value type, web message delivery, deferred
 * deep links, task continuations, frame time updates and session pairing. Side effects are read
 * back from the objects passed in, from Robolectric shadows or from the holder's value field.
 */
package app.tagged;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.util.Size;
import androidx.camera.core.impl.*;
import app.analytics.*;
import app.common.*;
import fontprovider.FontEntry;
import fontresources.*;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import lifecycle.ListenerEntry;
import listeners.ListenerHandle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import paging.*;
import typeface.TypefaceCompat;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the whole stream and decodes it with the platform default charset; ASCII content is
     * enough for these checks.
     */
    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes());
    }

    @Test
    public void fontFamilyPicksClosestStyleAndCachesIt() throws Exception {
        Resources res = app.getResources();
        int bold = android.R.drawable.btn_star;
        FontFamily family = new FontFamily(new FontFileEntry(android.R.drawable.btn_default, "r.ttf", 400, false),
                new FontFileEntry(bold, "b.ttf", 700, false));
        TaggedHolder holder = new TaggedHolder(8);
        // The resolved typeface is stored in TypefaceCompat's cache under a uid built from
        // resources, resource id, file name, 0 and the requested style, and holder.value gets one
        // entry.
        assertNotNull(holder.createTypeface(app, family, res, 1));
        assertNotNull(TypefaceCompat.cache.get(TypefaceCompat.createResourceUid(res, bold, "b.ttf", 0, 1)));
        assertEquals(1, ((Map<?, ?>) holder.value).size());
        // A family with no entries yields null instead of a typeface.
        assertNull(holder.createTypeface(app, new FontFamily(), res, 0));
    }

    @Test
    public void closestStyleWeighsWeightOverItalicAndKeepsTheFirstOfATie() {
        FontFileEntry upright700 = new FontFileEntry(1, "a", 700, false), italic600 = new FontFileEntry(2, "b", 600, true);
        FontFileEntry italic400 = new FontFileEntry(3, "c", 400, true), italic400b = new FontFileEntry(4, "d", 400, true);
        factory.ObjectFactory scorer = new factory.ObjectFactory(null, 12);
        // Upright 700 beats italic 600 here, so a weight mismatch outweighs an italic mismatch in
        // the score.
        assertSame(upright700, TaggedHolder.pickClosest(new Object[] {italic600, upright700}, 3, scorer));
        // The two italic 400 entries score the same, and the earlier one in the array is kept.
        assertSame(italic400, TaggedHolder.pickClosest(new Object[] {italic400, italic400b, upright700}, 2, scorer));
    }

    @Test
    public void providerFontsBecomeATypeface() throws Exception {
        File font = new File(app.getCacheDir(), "f.ttf");
        try (FileOutputStream out = new FileOutputStream(font)) { out.write(new byte[] {0, 1, 0, 0}); }
        TaggedHolder holder = new TaggedHolder(8);
        // One provider entry builds a typeface from the cached file, and an empty array yields
        // null.
        assertNotNull(holder.createFromFonts(app, new FontEntry[] {new FontEntry(Uri.fromFile(font), 700, false)}, 1));
        assertNull(holder.createFromFonts(app, new FontEntry[0], 0));
    }

    @Test
    public void modelLoadersFetchAssetsDataAndContentUris() throws Exception {
        assertTrue(read(new TaggedHolder(app.getAssets(), 22).createHandler(null)
                .build(Uri.parse("file:///android_asset/geoid_map/README.md")).open()).length() > 0);
        // The data-URI loader decodes the base64 payload of the URI itself, with no I/O.
        assertEquals("hi", read(new TaggedHolder(23).createHandler(null).build(Uri.parse("data:text/plain;base64,aGk=")).open()));
        File file = new File(app.getCacheDir(), "c.txt");
        try (FileOutputStream out = new FileOutputStream(file)) { out.write("yo".getBytes()); }
        // The content-resolver loader opens a file URI through ContentResolver.
        assertEquals("yo", read(new TaggedHolder(app.getContentResolver(), 1).createHandler(null).build(Uri.fromFile(file)).open()));
    }

    @Test
    public void manifestXmlIsParsedAndMalformedXmlFails() throws Exception {
        TaggedHolder holder = new TaggedHolder(14);
        xmlparse.XmlNode root = (xmlparse.XmlNode) holder.parseXml(Uri.parse("http://h/m"),
                new xmlinput.XmlInput(new ByteArrayInputStream("<Media Duration=\"5\"><Stream Type=\"video\"/></Media>".getBytes())));
        assertEquals("Media", root.name);
        assertEquals("5", root.attributes.get("Duration"));
        assertEquals("video", root.children.get(0).attributes.get("Type"));
        // Unclosed elements make parsing fail with IOException rather than return a partial tree.
        assertThrows(IOException.class, () -> holder.parseXml(Uri.parse("http://h/m"),
                new xmlinput.XmlInput(new ByteArrayInputStream("<Media><Stream>".getBytes()))));
    }

    @Test
    public void removeListenerReleasesEveryEntryOfTheHandle() throws Exception {
        TaggedHolder holder = new TaggedHolder(15);
        ListenerHandle h = new ListenerHandle() {}, g = new ListenerHandle() {};
        List<ListenerEntry> entries = (CopyOnWriteArrayList<ListenerEntry>) holder.value;
        ListenerEntry first = new ListenerEntry(h);
        entries.addAll(List.of(first, new ListenerEntry(g), new ListenerEntry(h)));
        // Both entries for h are removed, and the one for g is left.
        holder.removeListener(h);
        assertEquals(1, entries.size());
        // The removed entry is released, not just dropped from the list.
        assertTrue(first.released);
    }

    @Test
    public void hintFlowsForPrependAndAppendButNotRefresh() throws Exception {
        TaggedHolder holder = new TaggedHolder(16);
        // Append and prepend each return the flow of their own hint holder.
        assertSame(((HintHandler) holder.value).appendHint.flow, holder.getHintsFor(LoadType.APPEND));
        assertSame(((HintHandler) holder.value).prependHint.flow, holder.getHintsFor(LoadType.PREPEND));
        // REFRESH has no hint flow, so it is rejected.
        assertThrows(IllegalArgumentException.class, () -> holder.getHintsFor(LoadType.REFRESH));
    }

    @Test
    public void configureResultMovesOrReportsTheCamera() {
        CameraImpl camera = new CameraImpl("0");
        TaggedHolder holder = new TaggedHolder(camera, 3);
        holder.onSuccess(null);
        // The state is checked only after a second success, made with coordinator operating mode
        // 2.
        camera.cameraCoordinator.operatingMode = 2;
        holder.onSuccess(null);
        assertEquals(CameraState.CONFIGURED, camera.state);

        camera.state = CameraState.OPENED;
        // A cancellation is not reported as a camera error.
        holder.onFailure(new CancellationException());
        assertNull(camera.error);
        holder.onFailure(new RuntimeException("x"));
        // Any other failure is recorded with error code 4.
        assertEquals(4, camera.error.code);

        Object surface = new Object();
        SessionConfig config = new SessionConfig();
        config.surfaces.add(surface);
        List<SessionConfig> reported = new ArrayList<>();
        config.errorListeners.add(reported::add);
        camera.attachState.attachedSessionConfigs.add(config);
        // The exception names a surface that belongs to an attached session config, so that
        // config's error listeners are notified.
        holder.onFailure(new DeferrableSurface.SurfaceClosedException("closed", surface));
        // The notice is posted to the main looper, so nothing is reported until it idles.
        assertTrue(reported.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(config), reported);
    }

    @Test
    public void failedSessionIsReleasedAndLeavesTheClosingSet() {
        SessionRegistry registry = new SessionRegistry();
        CameraSession session = new CameraSession(registry);
        registry.closingSessions.add(session);
        new TaggedHolder(session, 4).onFailure(new RuntimeException());
        assertTrue(session.released);
        // The failed session is released and is no longer in the registry's closing set.
        assertTrue(registry.closingSessions.isEmpty());
    }

    @Test
    public void descriptorSetKeepsEveryInstance() {
        Map<?, ?> map = (Map<?, ?>) new TaggedHolder(Set.of(new Descriptor("a"), new Descriptor(1))).value;
        // Each descriptor's value is kept, keyed by its class.
        assertEquals(Map.of(String.class, "a", Integer.class, 1), map);
    }

    @Test
    public void resolutionInfoValue() {
        TaggedHolder a = new TaggedHolder(new Size(640, 480), new Rect(0, 0, 640, 480), 90);
        TaggedHolder b = new TaggedHolder(new Size(640, 480), new Rect(0, 0, 640, 480), 90);
        assertEquals(a, a);
        assertEquals(a, b);
        // Equal fields give equal hash codes, as HashMap lookups require.
        assertEquals(a.hashCode(), b.hashCode());
        // The Size's string form "640x480" appears in toString.
        assertTrue(a.toString().contains("640x480"));
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new TaggedHolder(null, null, 0));
        // The message lists every missing required property in order, not just the first.
        assertEquals("Missing required properties: resolution cropRect", e.getMessage());
    }

    @Test
    public void webMessageReachesTheListenerWithAReplyPeer() {
        List<String> got = new ArrayList<>(), replies = new ArrayList<>();
        TaggedHolder holder = new TaggedHolder((webmessage.MessageListener) (view, message, origin, main, peer) -> {
            got.add(message.data);
            peer.postMessage("back"); }, 0);
        // The second argument answers getData with "hi", and the last one either collects posted
        // replies or runs the callable it is given.
        holder.onPostMessage(null, (p, m, a) -> m.getName().equals("getData") ? "hi" : null, Uri.parse("https://a"), true,
                (p, m, a) -> a[0] instanceof String ? replies.add((String) a[0]) : ((Callable<?>) a[0]).call());
        // This call yields no data and has no peer handler, and the listener is not expected to
        // run for it.
        holder.onPostMessage(null, (p, m, a) -> null, Uri.parse("https://a"), true, null);
        assertEquals(List.of("hi"), got);
        assertEquals(List.of("back"), replies);
    }

    @Test
    public void deferredDeepLinkIsStoredLoggedAndBroadcast() {
        AnalyticsController analytics = new AnalyticsController(new LinkValidator(app, new MeasurementLogger()));
        TaggedHolder holder = new TaggedHolder(analytics, 27);
        // A 500 response leaves the deep link flag unset.
        holder.onNetworkResponse("s", 500, null, null, Map.of());
        assertFalse(analytics.configHolder.deepLinkRetrieved.get());
        holder.onNetworkResponse("s", 200, null,
                "{\"deeplink\":\"app://x\",\"gclid\":\"g\",\"timestamp\":2.5}".getBytes(), Map.of());
        assertTrue(analytics.configHolder.deepLinkRetrieved.get());
        assertEquals("app://x", app.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).getString("deeplink", null));
        // The logged event is named "_cmp" and carries the gclid from the body.
        assertEquals("_cmp", analytics.eventLogger.events.get(0).getSecond());
        assertEquals("g", analytics.eventLogger.events.get(0).getThird().getString("gclid"));
        assertEquals("android.google.analytics.action.DEEPLINK_ACTION",
                shadowOf(app).getBroadcastIntents().get(0).getAction());
        // A 304 response adds no event even though it has a body.
        holder.onNetworkResponse("s", 304, null, "{\"deeplink\":\"nope\"}".getBytes(), Map.of());
        assertEquals(1, analytics.eventLogger.events.size());
    }

    @Test
    public void continuationGivesTheStoredResultOrFails() throws Exception {
        results.TaskResult result = new results.TaskResult();
        AtomicReference<Object> stored = new AtomicReference<>();
        TaggedHolder holder = new TaggedHolder(stored, 0);
        // With nothing stored, the continuation returns a task failed with ApiException.
        com.google.android.gms.tasks.Task<?> failed = holder.then(null);
        assertTrue(failed.getException() instanceof com.google.android.gms.common.api.ApiException);
        stored.set(result);
        // Once a result is stored, the continuation returns a task that has it.
        assertSame(result, holder.then(null).getResult());
    }

    @Test
    public void frameTimeIsPushedToTheController() {
        media.MediaController controller = new media.MediaController();
        TaggedHolder holder = new TaggedHolder(controller, 0);
        frames.FrameClock.available = true;
        frames.FrameClock.timeUs = 42;
        // The clock time is pushed when it is available.
        holder.applyTimestamp();
        frames.FrameClock.available = false;
        // When the clock is unavailable, Long.MIN_VALUE + 1 is pushed instead.
        holder.applyTimestamp();
        assertEquals(List.of(42L, Long.MIN_VALUE + 1), controller.updates);
    }

    @Test
    public void sessionPairsTheCredentialsAndTicket() {
        SessionSource source = new SessionSource();
        source.credentials = new credentials.Credentials();
        source.ticket = new tickets.Ticket();
        auth.CredentialPair pair = (auth.CredentialPair) new TaggedHolder(source, 0).createSession();
        assertSame(source.credentials, pair.credentials);
        // The session holds the same credential and ticket instances as the source.
        assertSame(source.ticket, pair.ticket);
    }
}
