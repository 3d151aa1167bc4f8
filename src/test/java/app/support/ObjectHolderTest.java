/*
 * Exercises the many roles of ObjectHolder, where the constructor arguments choose the behaviour.
 * The roles include an SVG path parser, a JSON store for installation entries, a camera manager
 * wrapper, an image reader forwarder and a public camera state machine. They also include platform
 * channel handlers and small helpers. Most tests feed inputs in and then read results from the
 * shared seen list, from codec reply buffers or from the holder's primary and aux fields. Replies
 * from handlers and cameras are posted to the main looper, so those tests idle the looper before
 * they assert.
 */
package app.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraStateRegistry;
import androidx.lifecycle.MutableLiveData;
import org.robolectric.RuntimeEnvironment;
import appcore.AppInstance;
import camera.PublicCameraState;
import camera.PublicCameraStateType;
import camerastate.AvailabilityListener;
import cameracompat.ManagerParams;
import channels.MessageChannel;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.JsonIOException;
import decoder.DecoderStats;
import engine.Engine;
import gms.LocalService;
import gms.ServiceClient;
import gms.ServiceProxy;
import gms.ServiceRequest;
import installations.InstallationEntry;
import installations.RegistrationState;
import java.io.File;
import java.io.FileWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.locks.ReentrantLock;
import messaging.StandardCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import path.ClosePath;
import path.HorizontalToX;
import path.LineBy;
import path.LineToPoint;
import path.MoveBy;
import path.MoveToPoint;
import path.VerticalBy;

@RunWith(RobolectricTestRunner.class)
public class ObjectHolderTest {
    /**
     * RuntimeEnvironment supplies the application that Robolectric creates for each test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Collects callback output in arrival order; JUnit makes a fresh instance per test, so every
     * test starts with it empty.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * Parses through a kind-5 holder; parseSvgPath appends the nodes it builds to the given list
     * rather than returning them.
     */
    private static List<Object> parse(String svg) {
        ArrayList<Object> nodes = new ArrayList<>();
        new ObjectHolder(5, (Object) null).parseSvgPath(svg, nodes);
        return nodes;
    }

    @Test
    public void svgPathParsesCommandsIntoNodes() {
        assertEquals(Arrays.asList(new MoveToPoint(10, 20), new LineToPoint(30, 40), ClosePath.INSTANCE), parse("M10 20L30 40z"));
        // relative move's extra pairs become relative lines; signs and commas separate numbers
        assertEquals(Arrays.asList(new MoveBy(1, 2), new LineBy(3, -4), new VerticalBy(.5f), new HorizontalToX(1)),
                parse(" m1,2 3-4 v.5 H00000000000000000001 "));
        // "M1e" has an exponent marker with no digits and only one coordinate, and the expected
        // result is no nodes at all rather than an exception.
        assertEquals(new ArrayList<>(), parse("M1e"));
        // An unknown command letter after a valid move must throw instead of being skipped.
        assertThrows(IllegalArgumentException.class, () -> parse("M1 2 x3"));
    }

    @Test
    public void svgNumbersMatchFloatParsing() {
        // The fixed seed makes all 3000 generated numbers the same on every run, so a failure can
        // be reproduced.
        Random random = new Random(7);
        for (int i = 0; i < 3000; i++) {
            // The strings look like "-1234.56789e-12": a signed integer part of up to 11 digits, a
            // fraction of digits and an exponent from -45 to 44. This range reaches overflow to
            // infinity and the subnormal and zero range of float.
            String number = (random.nextLong() % 100000000000L) + "." + Math.abs(random.nextInt())
                    + "e" + (random.nextInt(90) - 45);
            float parsed = ((HorizontalToX) parse("H" + number).get(0)).values[0];
            // Bit patterns are compared, so the parser must round to exactly the float that
            // Float.parseFloat gives, signed zeros included; the number string serves as the
            // failure message.
            assertEquals(number, Float.floatToIntBits(Float.parseFloat(number)), Float.floatToIntBits(parsed));
        }
    }

    @Test
    public void installationEntryIsPersistedAsJson() throws Exception {
        // With an AppInstance and 0 the holder acts as the store for the persisted installation
        // entry.
        ObjectHolder holder = new ObjectHolder((Object) new AppInstance(context, "app", "1:2"), 0);
        // Before anything is written, a read yields an entry in ATTEMPT_MIGRATION status rather
        // than null.
        assertEquals(RegistrationState.ATTEMPT_MIGRATION, holder.readPersistedInstallation().status);
        holder.writePersistedInstallation(new InstallationEntry("fid", RegistrationState.REGISTERED, "auth", "refresh", 5, 60, null));
        InstallationEntry read = holder.readPersistedInstallation();
        // The two long fields come back as Long values 5L and 60L, and the null error field stays
        // null after the JSON round trip.
        assertEquals(Arrays.asList("fid", RegistrationState.REGISTERED, "auth", "refresh", 5L, 60L, null),
                Arrays.asList(read.fid, read.status, read.authToken, read.refreshToken, read.tokenCreationEpochInSecs, read.expiresInSecs, read.fisError));
        // The file sits in the app's files directory, and its name joins the app name "app" and
        // the app id "1:2" with "+".
        assertEquals(new File(context.getFilesDir(), "PersistedInstallation.app+1:2.json"), holder.getInstallationFile());
        // Overwriting the file with malformed JSON checks the read path for corrupt data.
        try (FileWriter writer = new FileWriter(holder.getInstallationFile())) {
            writer.write("{broken");
        }
        // A corrupt file gives an entry with a null fid instead of an exception.
        assertNull(holder.readPersistedInstallation().fid);
    }

    @Test
    public void cameraManagerCompatWrapsTheCameraManager() throws Exception {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // The ManagerParams handler is on the main looper, so camera callbacks arrive only when
        // that looper is idled.
        ObjectHolder compat = new ObjectHolder(context, new ManagerParams(new Handler(Looper.getMainLooper())));
        AvailabilityListener listener = new AvailabilityListener() {
            public void onCameraAvailable(String id) { seen.add("available " + id); }
            public void onCameraUnavailable(String id) { seen.add("unavailable " + id); }
        };
        // Runnable::run makes the executor run each listener call at once, on the thread that
        // delivers it.
        compat.registerAvailabilityCallback(Runnable::run, listener);
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // Adding the camera only queues the availability notice; idling the main looper delivers
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seen.contains("available 0"));
        // Only checks that a known id does not throw; the characteristics themselves are not
        // inspected.
        compat.getCameraCharacteristics("0");
        compat.openCamera("0", Runnable::run, new CameraDevice.StateCallback() {
            public void onOpened(CameraDevice camera) { seen.add("opened " + camera.getId()); }
            public void onDisconnected(CameraDevice camera) { }
            public void onError(CameraDevice camera, int error) { }
        });
        // The open result is posted to the main looper too, so onOpened runs only during this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seen.contains("opened 0"));
        compat.unregisterAvailabilityCallback(listener);
        // Unregistering null must not throw.
        compat.unregisterAvailabilityCallback(null);
    }

    @Test
    public void imageReaderForwarderHandsCallsToTheWrappedReader() {
        // Wraps a 64x48 reader that holds at most 3 images.
        ObjectHolder forwarder = new ObjectHolder(0, new app.common.MultiRoleHolder(android.media.ImageReader.newInstance(64, 48, 35, 3)), null);
        assertEquals(Arrays.asList(64, 48, 35, 3), Arrays.asList(forwarder.getWidth(), forwarder.getHeight(), forwarder.b(), forwarder.i()));
        // No image has been produced yet, so acquiring the latest one yields null.
        assertNull(forwarder.acquireLatestImage());
        assertNull(forwarder.t());
        // close is called last because the forwarder hands it to the wrapped reader.
        forwarder.close();
    }

    @Test
    public void publicCameraStateFollowsInternalStates() {
        CameraStateRegistry registry = new CameraStateRegistry();
        // The machine reads other cameras' states from this registry when it maps PENDING_OPEN.
        ObjectHolder machine = new ObjectHolder(registry);
        // aux holds the LiveData of public states; observeForever records each posted value at
        // once, without a lifecycle.
        MutableLiveData<Object> live = (MutableLiveData<Object>) machine.aux;
        live.observeForever(seen::add);
        machine.updateState(CameraInternal.State.CLOSED, null);
        // With no other camera registered, PENDING_OPEN maps to public PENDING_OPEN.
        machine.updateState(CameraInternal.State.PENDING_OPEN, null);
        registry.cameraStates.put("other", new CameraStateRegistry.CameraRegistration(CameraInternal.State.CLOSING));
        // After another camera is registered as CLOSING, the same internal state maps to OPENING
        // instead, as the expected list shows.
        machine.updateState(CameraInternal.State.PENDING_OPEN, null);
        machine.updateState(CameraInternal.State.CONFIGURED, null);
        machine.updateState(CameraInternal.State.RELEASING, null);
        // CONFIGURED maps to OPEN and RELEASING maps to CLOSING, which gives five public states
        // for five updates.
        assertEquals(Arrays.asList(PublicCameraStateType.CLOSED, PublicCameraStateType.PENDING_OPEN,
                PublicCameraStateType.OPENING, PublicCameraStateType.OPEN, PublicCameraStateType.CLOSING),
                seen.stream().map(s -> ((PublicCameraState) s).type).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void backGestureChannelAnswersOnTheEngine() {
        Engine engine = new Engine(context);
        // The method call is encoded with the standard codec and dispatched on the back-gesture
        // channel; the reply lands in seen.
        engine.messenger.dispatch("flutter/backgesture",
                StandardCodec.INSTANCE.encodeMethodCall(new xl.n_2("backGesture", null)), seen::add);
        ByteBuffer reply = (ByteBuffer) seen.get(0);
        // In the standard method codec a leading 0 marks a success envelope, and the value that
        // follows is read next.
        assertEquals(0, reply.get());
        assertNull(StandardCodec.INSTANCE.readValue(reply));
    }

    @Test
    public void messageChannelHandlerDecodesAndRepliesOrAnswersNull() {
        MessageChannel channel = new MessageChannel(null, "greet", StandardCodec.INSTANCE);
        // The handler throws on a null message, so the second call also covers a handler that
        // fails.
        ObjectHolder handler = new ObjectHolder(channel, (message, reply) -> {
            if (message == null) throw new IllegalStateException("no name");
            reply.reply("hi " + message);
        });
        handler.handleMessage(StandardCodec.INSTANCE.encode("ada"), seen::add);
        // A null message is expected to be answered with a null reply rather than to propagate the
        // handler's exception.
        handler.handleMessage(null, seen::add);
        // The reply buffer is decoded with the same codec as the request, which gives "hi " plus
        // the decoded name.
        assertEquals("hi ada", StandardCodec.INSTANCE.decode((ByteBuffer) seen.get(0)));
        assertNull(seen.get(1));
    }

    @Test
    public void notificationPermissionAnswers() {
        ObjectHolder granted = new ObjectHolder(0, new wl.p_2(seen::add, StandardCodec.INSTANCE), null);
        granted.n(true);
        new ObjectHolder(0, new wl.p_2(seen::add, StandardCodec.INSTANCE), null).k();
        ByteBuffer success = (ByteBuffer) seen.get(0);
        ByteBuffer error = (ByteBuffer) seen.get(1);
        // Leading byte 0 marks a success envelope, whose value is expected to be true.
        assertEquals(0, success.get());
        assertEquals(true, StandardCodec.INSTANCE.readValue(success));
        // Leading byte 1 marks an error envelope, whose first value is the error code
        // "permissionRequestInProgress".
        assertEquals(1, error.get());
        assertEquals("permissionRequestInProgress", StandardCodec.INSTANCE.readValue(error));
    }

    @Test
    public void smallHelpers() {
        // The holder carries no creator, so construct fails with a JsonIOException whose message
        // is the string it was given.
        JsonIOException e = assertThrows(JsonIOException.class, () -> new ObjectHolder(null, (Object) "no creator", 25).construct());
        assertEquals("no creator", e.getMessage());
        ObjectHolder helper = new ObjectHolder((Object) new StringBuilder());
        helper.addParam(1, "a");
        helper.addParam(null, "b");
        // The format is the simple class name followed by key=value pairs in insertion order, and
        // a null value is printed as null.
        assertEquals("StringBuilder{a=1, b=null}", helper.toString());
        assertEquals("u", new ObjectHolder(null, (Object) "u", 0).toImageData().imageUrl);
        // An empty string is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new ObjectHolder(null, (Object) "", 0).toImageData());
        byte[] pooled = new byte[8];
        // Without a pool a new array of exactly the requested length is allocated.
        assertEquals(3, new ObjectHolder(0, (Object) null, null).allocateBytes(3).length);
        // With a pool, the pool's array is returned as it is, even though its 8 bytes exceed the 3
        // requested.
        assertSame(pooled, new ObjectHolder(0, null, (pools.BytePool) (size, type) -> pooled).allocateBytes(3));
        ObjectHolder coded = new ObjectHolder(16);
        // Kind 16 sets aux to the same buffer object that the primary field exposes.
        assertSame(coded.aux, ((com.google.protobuf.o_2) coded.primary).buffer);
    }

    @Test
    public void remoteCallSendsItsParcelToTheService() throws Exception {
        ServiceClient client = new ServiceClient(new ServiceProxy(new LocalService("svc"), "svc"));
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // The request's parcel goes through the client to the local service, and the service's
        // answer completes the source.
        new ObjectHolder((Object) new ServiceRequest("hello"), 0).accept(client, source);
        assertEquals("hello", source.getTask().getResult());
    }

    @Test
    public void decoderDisabledEventReachesTheListener() {
        DecoderStats stats = new DecoderStats();
        // The listener call is posted through the main-looper handler, so seen stays empty until
        // the looper is idled.
        new ObjectHolder(new Handler(Looper.getMainLooper()), seen::add).notifyListener(stats);
        shadowOf(Looper.getMainLooper()).idle();
        // The listener receives the same stats instance that was passed in.
        assertEquals(Arrays.asList(stats), seen);
    }

    @Test
    public void stateHoldersAreSetUpByKind() {
        // getInstance always returns one shared holder.
        assertSame(ObjectHolder.getInstance(), ObjectHolder.getInstance());
        assertTrue(ObjectHolder.getInstance().primary instanceof CopyOnWriteArraySet);
        assertTrue(new ObjectHolder(4, (Object) null).primary instanceof MutableLiveData);
        assertTrue(new ObjectHolder(10, (Object) null).primary instanceof ReentrantLock);
        assertEquals(false, new ObjectHolder(17, (Object) null).primary);
        // Kind 5 allocates a 64-element float array, which starts all zero.
        assertArrayEquals(new float[64], (float[]) new ObjectHolder(5, (Object) null).aux, 0f);
    }
}
