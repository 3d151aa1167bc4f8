/*
 * Tests a single holder class whose role is picked by its constructor arguments: camera capability
 * and dynamic-range resolution, an ImageReader proxy, codec creation, Gson object constructors, a
 * request tracker, and several small helpers. Each test builds its own instance through a
 * different constructor. It then checks the values returned or the shared public fields flag,
 * primary and secondary, whose meaning depends on the role. Nothing is shared between tests except
 * the Robolectric application context.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.camera2.CameraCharacteristics;
import android.media.ImageReader;
import android.media.MediaFormat;
import camera.DynamicRange;
import codec.CodecConfig;
import codec.CodecWrapper;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import compat.CameraCaps;
import dynamicrange.DynamicRangeDefaults;
import entries.FieldEntry;
import enqueuers.DirectCodecEnqueuer;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import media.CodecFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaCodec;
import readers.ReaderHolder;
import requests.PendingRequest;
import requests.RequestState;
import streams.StreamHolder;

@RunWith(RobolectricTestRunner.class)
public class MultiRoleHolderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Two fixed ranges used as candidates and constraints below; the resolver compares them with
     * equals, so fresh instances with the same numbers would match too.
     */
    private static final DynamicRange SDR = new DynamicRange(1, 8), HLG = new DynamicRange(3, 10);

    @Test
    public void dynamicRangeIsResolvedWithinConstraints() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Sets the camera's available-capabilities array to two entries; the holder's flag is
        // computed from this array when it is wrapped in CameraCaps.
        shadowOf(characteristics).set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[] {0, 18});
        assertTrue(new MultiRoleHolder(new CameraCaps(characteristics)).flag);
        LinkedHashSet<DynamicRange> candidates = new LinkedHashSet<>(Arrays.asList(SDR, HLG));
        // With both candidates allowed, the (2, 0) request resolves to HLG rather than SDR, even
        // though SDR comes first in the ordered candidate set.
        assertEquals(HLG, MultiRoleHolder.resolveDynamicRange(new DynamicRange(2, 0), candidates, new HashSet<>(candidates)));
        // When the constraint set holds only SDR, the same request finds no allowed match and
        // yields null instead of falling back to SDR.
        assertNull(MultiRoleHolder.resolveDynamicRange(new DynamicRange(2, 0), candidates, new HashSet<>(Collections.singleton(SDR))));
        HashSet<DynamicRange> constraints = new HashSet<>(Collections.singleton(SDR));
        // Intersecting a set that already holds only SDR with SDR leaves the set unchanged.
        MultiRoleHolder.intersectConstraints(constraints, SDR, DynamicRangeDefaults.DEFAULT);
        assertEquals(Collections.singleton(SDR), constraints);
        HashSet<DynamicRange> hdrOnly = new HashSet<>(Collections.singleton(HLG));
        // When the intersection would leave nothing (HLG only, SDR required), the method throws
        // rather than emptying the set.
        assertThrows(IllegalArgumentException.class, () -> MultiRoleHolder.intersectConstraints(hdrOnly, SDR, DynamicRangeDefaults.DEFAULT));
    }

    @Test
    public void imageReaderProxyForwardsToTheReader() {
        // Width 640, height 480, format 35 and max images 2 go to the real ImageReader, which the
        // holder wraps.
        MultiRoleHolder proxy = new MultiRoleHolder(ImageReader.newInstance(640, 480, 35, 2));
        // The proxy's getters, including b() and i(), return the four constructor values in the
        // order they were passed.
        assertEquals(Arrays.asList(640, 480, 35, 2), Arrays.asList(proxy.getWidth(), proxy.getHeight(), proxy.b(), proxy.i()));
        // No frame has been produced, so the proxy returns null instead of throwing.
        assertNull(proxy.acquireLatestImage());
        proxy.close();
    }

    @Test
    public void codecIsCreatedWithTheDirectEnqueuerOnApi35() throws Exception {
        // Registers a fake decoder under the name test.avc so createCodec can look it up by name;
        // its callback does nothing because no buffers are processed.
        ShadowMediaCodec.addDecoder("test.avc", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> { }));
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 16, 16);
        // The int constructor selects the codec-factory role; the config names the registered
        // codec, its mime type and format, and leaves the last two arguments null.
        CodecWrapper codec = new MultiRoleHolder(1).createCodec(new CodecConfig(new CodecConfig.CodecInfo("test.avc"), new CodecFormat("video/avc"), format, null, null));
        assertTrue(codec.enqueuer instanceof DirectCodecEnqueuer);
        // Releasing the codec frees the shadow codec so later tests can register codecs again.
        codec.release();
    }

    @Test
    public void gsonConstructorsAreChosenByType() {
        MultiRoleHolder constructors = new MultiRoleHolder(new ArrayList<>(), Collections.emptyMap(), true);
        // Interface and abstract collection types map to concrete defaults: List gives an empty
        // ArrayList, and EnumSet gives an empty set of the type argument's enum.
        assertEquals(new ArrayList<>(), construct(constructors, new TypeToken<List<String>>() { }));
        assertEquals(EnumSet.noneOf(TimeUnit.class), construct(constructors, new TypeToken<EnumSet<TimeUnit>>() { }));
        assertTrue(construct(constructors, new TypeToken<Set<String>>() { }) instanceof LinkedHashSet);
        // Classes with an accessible no-args constructor, like StringBuilder, are built through
        // it.
        assertTrue(construct(constructors, TypeToken.get(StringBuilder.class)) instanceof StringBuilder);
        assertTrue(construct(constructors, TypeToken.get(Integer.class)) instanceof Integer);
        // An interface with no default collection mapping fails with a JsonIOException, not a
        // reflection error.
        JsonIOException e = assertThrows(JsonIOException.class, () -> construct(constructors, TypeToken.get(Runnable.class)));
        assertTrue(e.getMessage().startsWith("Interfaces can't be instantiated!"));
        // With the boolean false there is no fallback for Integer, so construction fails.
        assertThrows(JsonIOException.class, () -> construct(new MultiRoleHolder(new ArrayList<>(), Collections.emptyMap(), false), TypeToken.get(Integer.class)));
    }

    private static Object construct(MultiRoleHolder constructors, TypeToken<?> token) {
        // createConstructor takes the project's own reflect.TypeToken, so the Gson token is
        // converted through its underlying Type.
        return constructors.createConstructor(reflect.TypeToken.get(token.getType())).construct();
    }

    @Test
    public void requestTrackerQueuesDoneRequestsAndBeginsTheRest() {
        // (8, 0) selects the request-tracker role: primary holds every tracked request and
        // secondary the list of requests held back while paused.
        MultiRoleHolder tracker = new MultiRoleHolder(8, 0);
        PendingRequest done = new PendingRequest(), running = new PendingRequest();
        done.state = RequestState.COMPLETE;
        ((Set<Object>) tracker.primary).addAll(Arrays.asList(done, running));
        // Pausing moves the already-complete request to CLEARED and queues it in secondary; the
        // unfinished one is not queued.
        tracker.pauseAll();
        assertEquals(RequestState.CLEARED, done.state);
        assertEquals(Collections.singletonList(done), tracker.secondary);
        // Both requests stay in the tracked set during the pause, so numRequests stays 2.
        assertTrue(tracker.toString().endsWith("{numRequests=2, isPaused=true}"));
        tracker.resumeAll();
        // Resuming begins the request that was not complete and empties the pending list.
        assertEquals(RequestState.RUNNING, running.state);
        assertTrue(tracker.toString().endsWith("isPaused=false}"));
        assertTrue(((List<?>) tracker.secondary).isEmpty());
        // removeRequest returns true because the request is still in the tracked set after pause
        // and resume.
        assertTrue(tracker.removeRequest(done));
    }

    @Test
    public void smallJobs() {
        // (7, 0) selects the asset-path role; addEntry stores the path as a FieldEntry in
        // secondary, and primary holds the host string.
        MultiRoleHolder assets = new MultiRoleHolder(7, 0);
        assets.addEntry("/assets/", null);
        assertEquals("appassets.androidplatform.net", assets.primary);
        assertEquals("/assets/", ((FieldEntry) ((List<?>) assets.secondary).get(0)).path);
        StringBuilder joined = new StringBuilder();
        MultiRoleHolder joiner = new MultiRoleHolder(null, joined);
        for (int i = 1; i <= 3; i++) {
            // Appending 1, 2 and 3 gives "1, 2, 3": the ", " separator goes only between items,
            // never before the first.
            joiner.appendItem(null, i);
        }
        assertEquals("1, 2, 3", joined.toString());
        StreamHolder streams = new StreamHolder();
        ByteArrayInputStream stream = new ByteArrayInputStream(new byte[0]);
        // The runnable adds the stream to the shared queue; the holder reads from that same queue
        // through ReaderHolder.
        MultiRoleHolder queue = new MultiRoleHolder(new ReaderHolder(streams), () -> streams.queue.add(stream));
        assertSame(stream, queue.next());
        // The stream is handed out once; a second call finds nothing and returns null.
        assertNull(queue.next());
        MultiRoleHolder slot = new MultiRoleHolder(new Object());
        // While flag is false, setFuture stores the future in secondary.
        slot.setFuture(new async.ResultFuture<>());
        assertTrue(slot.secondary instanceof async.ResultFuture);
        slot.flag = true;
        // Once flag is true, setFuture(null) leaves the stored future in place instead of clearing
        // it.
        slot.setFuture(null);
        assertTrue(slot.secondary instanceof async.ResultFuture);
    }

    @Test
    public void receiverIsUnregisteredOnlyWhenRegistered() {
        // This constructor selects the receiver role; secondary holds the BroadcastReceiver that
        // gets registered.
        MultiRoleHolder noisy = new MultiRoleHolder(context, null, null);
        // Before registration flag is false, so unregister does nothing and does not throw.
        noisy.unregister(true);
        context.registerReceiver((BroadcastReceiver) noisy.secondary, new IntentFilter("noisy"));
        // The receiver was registered by hand, so flag is set to match; unregister only acts when
        // flag is true.
        noisy.flag = true;
        noisy.unregister(true);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream().noneMatch(r -> r.broadcastReceiver == noisy.secondary));
    }
}
