/*
 * Each test builds DispatchRunnable from a target, an int, a payload and a last argument from 0 to
 * 9, runs it, and checks in seen or in the target what arrived.
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import camera.CaptureCallbackWrapper;
import camera.DeviceCallbackWrapper;
import com.omega.graya.MainActivity;
import contract.ResultContract;
import contract.SyncResult;
import events.DefaultEventSink;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import listeners.ListenerHolder;
import media.PeriodId;
import messaging.MessageScope;
import messaging.ScopeHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import player.PlayerHandle;
import reply.ReplyRequest;
import reply.Responder;
import widgets.ButtonBuilder;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    private final List<Object> seen = new ArrayList<>();

    /** Answers without launching when the input is "cached"; otherwise the result code and the exception extra. */
    private final ResultContract contract = new ResultContract() {
        public Intent createIntent(Context context, Object input) {
            return new Intent("pick");
        }

        public Object parseResult(int resultCode, Intent intent) {
            // An intent without the extra prints as the code followed by "null".
            return resultCode + " " + intent.getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION");
        }

        public SyncResult getSynchronousResult(Context context, Object input) {
            return "cached".equals(input) ? new SyncResult("from cache") : null;
        }
    };

    @Test
    public void activityResultsReachTheRegisteredCallbackOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityResults registry = activity.getActivityResultRegistry();
        registry.register("k", contract, seen::add);
        // The cached input is answered at once; idling the main looper runs anything launch
        // posted.
        registry.launch("k", "cached");
        shadowOf(Looper.getMainLooper()).idle();
        int code = registry.getKeyByRequestCode().keySet().iterator().next();
        // A second result for the already answered launch and one for an unknown code are both
        // dropped, so seen keeps one entry.
        new DispatchRunnable(registry, code, new SyncResult("late"), 0).run();
        new DispatchRunnable(registry, code + 1, new SyncResult("unknown"), 0).run();
        assertEquals(Arrays.asList("from cache"), seen);
        registry.launch("k", "fresh");
        IntentSender.SendIntentException failure = new IntentSender.SendIntentException("gone");
        // Posted instead of run directly, so it executes on the main looper during idle.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(registry, code, failure, 1));
        shadowOf(Looper.getMainLooper()).idle();
        // The send failure arrives as result code 0 with the exception as extra, which parseResult
        // prints as "0 " and the exception.
        assertEquals("0 " + failure, seen.get(1));
        // dispatchResult returns false for a code with no registered key.
        assertFalse(registry.dispatchResult(code + 1, 0, null));
    }

    @Test
    public void callbacksAreRelayed() {
        // The session callback lambda receives the int, 40, as its first argument.
        new DispatchRunnable((tabs.SessionCallback) (percent, extras) -> seen.add(percent), 40, new Bundle(), 2).run();
        // Shadow.newInstanceOf creates the hidden session and device implementations without
        // calling their constructors.
        new DispatchRunnable(new CaptureCallbackWrapper(new CameraCaptureSession.CaptureCallback() {
            public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) { seen.add("aborted " + sequenceId); }
        }), 7, Shadow.newInstanceOf("android.hardware.camera2.impl.CameraCaptureSessionImpl"), 3).run();
        new DispatchRunnable(new DeviceCallbackWrapper(new CameraDevice.StateCallback() {
            public void onOpened(CameraDevice camera) { }
            public void onDisconnected(CameraDevice camera) { }
            public void onError(CameraDevice camera, int error) { seen.add("error " + error); }
        }), 3, Shadow.newInstanceOf("android.hardware.camera2.impl.CameraDeviceImpl"), 4).run();
        // Each wrapper passes the int through: 7 as the aborted sequence id and 3 as the error
        // code.
        assertEquals(Arrays.asList(40, "aborted 7", "error 3"), seen);
    }

    @Test
    public void listenerSetIterationSkipsReleasedEntries() {
        ListenerHolder live = new ListenerHolder("live");
        ListenerHolder released = new ListenerHolder("released");
        released.released = true;
        CopyOnWriteArraySet<ListenerHolder> set = new CopyOnWriteArraySet<>(Arrays.asList(live, released));
        new DispatchRunnable(set, 5, (listeners.ListenerEvent) seen::add, 5).run();
        new DispatchRunnable(set, -1, (listeners.ListenerEvent) seen::add, 5).run();
        // The live holder hears both events, and the released one hears neither.
        assertEquals(Arrays.asList("live", "live"), seen);
        // Only event 5 is kept as a flag; -1 is delivered but not recorded, and the holder is left
        // marked as iterating.
        assertTrue(live.iterationPending && live.flags.contains(5) && live.flags.size() == 1);
    }

    @Test
    public void eventsRepliesAndMessagesAreForwarded() {
        DefaultEventSink sink = new DefaultEventSink();
        PeriodId period = new PeriodId();
        new DispatchRunnable(new ButtonBuilder(new PlayerHandle(sink)), 9, Pair.create(2, period), 6).run();
        // The sink receives the pair's two parts followed by the int, as [2, period, 9].
        assertEquals(Arrays.asList(2, period, 9), Arrays.asList(sink.events.get(0)));
        Responder responder = new Responder();
        new DispatchRunnable(new ReplyRequest(4, "body"), 11, responder, 7).run();
        // The responder gets the request's code and body followed by the int 11.
        assertEquals(Arrays.asList(4, "body", 11), Arrays.asList(responder.responses.get(0)));
        // The handler callback records each message's what and obj.
        MessageScope scope = new MessageScope(new Handler(Looper.getMainLooper(), message -> seen.add(message.what + " " + message.obj)));
        ScopeHolder holder = new ScopeHolder();
        holder.scope = scope;
        // Through the holder, the scope's handler gets what 1 with obj "a"; passing the scope
        // directly gives what 2 with "b".
        new DispatchRunnable(holder, 1, "a", 8).run();
        new DispatchRunnable(scope, 2, "b", 9).run();
        // Messages are queued, so idling the looper delivers both in posting order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("1 a", "2 b"), seen);
    }
}
